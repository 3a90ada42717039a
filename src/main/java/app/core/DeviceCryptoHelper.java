/*
 * Collects unrelated static helpers: AES-CBC encryption and decryption in several forms, int and
 * byte conversions, hex hashing, span replacement, audio timing arithmetic, file reading,
 * date-pattern building and an initialization entry point. It also provides instance methods for
 * several store and provider interfaces. In the main encryption path, encryptString makes a random
 * 16-byte IV, encrypts through encryptBytes, then mixes the IV's hex into the cipher hex.
 * decryptString takes those pieces apart again and hands them to decryptBytes. The only mutable
 * static state with a guard is the model cache, which getModel reads and writes under the class
 * lock.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cache.EntryStore;
import callback.InitCallback;
import config.AppConfig;
import crypto.ByteHelper;
import crypto.ByteTransform;
import encoding.HexCodec;
import entry.CacheEntry;
import identifier.VivoIdObserver;
import identifier.VivoIdentifier;
import logging.DebugLog;
import oaid.OaidProvider;
import random.RandomBytes;
import storage.KeyValueStore;

/**
 * Most interface methods here are stubs: get returns null, release and saveEntry do nothing, and
 * createMap and c return new empty collections. getOaid is the only one with real logic.
 */
public final class DeviceCryptoHelper implements com.google.gson.internal.r_2, EntryStore, KeyValueStore, OaidProvider {
    /**
     * Used as the IV by decryptAes.
     */
    public static final byte[] emptyIv = {};
    public static boolean debugEnabled;
    public static Context appContext;
    public static String cachedToken;
    /**
     * Refresh time and cached value of Build.MODEL; getModel reads and writes both only while
     * holding the class lock.
     */
    public static long modelUpdateTime;
    public static String model;
    /**
     * The class has no instance fields, so these two shared instances behave the same way.
     */
    public static final DeviceCryptoHelper defaultInstance = new DeviceCryptoHelper();
    public static final DeviceCryptoHelper fallbackInstance = new DeviceCryptoHelper();

    /**
     * Rethrows only VM errors, thread death and linkage errors; any other throwable returns
     * normally so the caller can deal with it.
     */
    public static void rethrowFatal(Throwable t) {
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
        if (t instanceof ThreadDeath) throw (ThreadDeath) t;
        if (t instanceof LinkageError) throw (LinkageError) t;
    }

    /**
     * Big-endian: bytes {0x00, 0x00, 0x01, 0x02} give 258. Each byte is masked with 0xff so a
     * negative byte adds 0..255 instead of sign-extending over the higher bits.
     */
    public static int bytesToInt(byte[] bytes) {
        if (bytes.length != 4) {
            throw new IllegalArgumentException("the length of bytes must be 4");
        }
        int high = (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8;
        return bytes[3] & 0xff | high;
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(key, "") by reflection; any lookup or
     * invocation failure leaves the result as "".
     */
    public static String getSystemProperty(String key) {
        String value = "";
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            value = (String) systemProperties.getMethod("get", String.class, String.class)
                    .invoke(systemProperties, key, "");
        } catch (Exception e) {
            // fall through
        }
        return value;
    }

    /**
     * Big-endian, for example 258 gives {0, 0, 1, 2}. The byte cast keeps only the low 8 bits, so
     * a negative remainder from % still yields the right byte, and the output matches
     * intToBigEndianBytes for every int.
     */
    public static byte[] intToBytes(int v) {
        byte[] b = new byte[4];
        b[3] = (byte) (v % 256);
        v = v >> 8;
        b[2] = (byte) (v % 256);
        v = v >> 8;
        b[1] = (byte) (v % 256);
        b[0] = (byte) ((v >> 8) % 256);
        return b;
    }

    /**
     * Before adding, removes only spans of the same class that have exactly this range and
     * SPAN_EXCLUSIVE_EXCLUSIVE flags, so repeated calls do not stack duplicates. Same-class spans
     * with another range or other flags are kept.
     */
    public static void setSingleSpan(SpannableStringBuilder builder, Object span, int start, int end) {
        Object[] spans = builder.getSpans(start, end, span.getClass());
        for (Object existing : spans) {
            if (builder.getSpanStart(existing) == start
                    && builder.getSpanEnd(existing) == end
                    && builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Reads the input as pairs of hex digits and decrypts with AES-CBC/PKCS5 under key bytes from
     * ByteTransform. Any failure, including bad hex, a bad key or bad padding, returns null.
     */
    public static String decryptHexString(String input) {
        try {
            byte[] passwordBytes = ByteTransform.transform(new byte[]{});
            // Integer division drops a trailing odd character: "0A1" gives one byte, 0x0A.
            byte[] inputBytes = new byte[input.length() / 2];
            for (int i = 0; i < inputBytes.length; i++) {
                inputBytes[i] = Integer.valueOf(input.substring(i * 2, i * 2 + 2), 16).byteValue();
            }
            SecretKeySpec key = new SecretKeySpec(passwordBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv;
            try {
                iv = ByteTransform.transform(ByteHelper.convert("".getBytes("UTF-8")));
            } catch (Exception e) {
                // Falls back to 16 bytes, the block size CBC requires for its IV.
                iv = new byte[16];
            }
            AlgorithmParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            byte[] result = cipher.doFinal(inputBytes);
            // Decodes with the platform default charset, the same one encryptToHex uses to encode.
            return new String(result);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Mirror of decryptHexString: encrypts the default-charset bytes and writes two uppercase hex
     * digits per byte. Byte -1 becomes "FF", because (b >> 4) & 0x0f and b & 0x0f are both 15.
     * Returns null if encryption fails.
     */
    public static String encryptToHex(String input) {
        byte[] results = null;
        try {
            byte[] passwordBytes = ByteTransform.transform(new byte[]{});
            byte[] contentBytes = input.getBytes();
            SecretKeySpec key = new SecretKeySpec(passwordBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv;
            try {
                iv = ByteTransform.transform(ByteHelper.convert("".getBytes("UTF-8")));
            } catch (Exception e) {
                iv = new byte[16];
            }
            AlgorithmParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
            results = cipher.doFinal(contentBytes);
        } catch (Exception e) {
            // fall through
        }
        if (results != null) {
            StringBuffer buffer = new StringBuffer(results.length * 2);
            for (int i = 0; i < results.length; i++) {
                buffer.append("0123456789ABCDEF".charAt((results[i] >> 4) & 0x0f));
                buffer.append("0123456789ABCDEF".charAt(results[i] & 0x0f));
            }
            return buffer.toString();
        } else {
            return null;
        }
    }

    /**
     * Returns null if the digest cannot be created; otherwise writes two lowercase hex digits per
     * digest byte.
     */
    public static String hashHex(String input) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        digest.update(input.getBytes(), 0, input.length());
        byte[] hash = digest.digest();
        for (int i = 0; i < hash.length; i++) {
            byte b = hash[i];
            // Rebuilds the unsigned value: b = -1 gives 127 + 128 = 255.
            int value = (b & 0x7f) + (b < 0 ? 128 : 0);
            // Pads values below 16 with a leading zero, so 10 becomes "0a" instead of "a".
            buffer.append(new StringBuilder().append(value < 16 ? "0" : "").append(Integer.toHexString(value).toLowerCase())
                    .toString());
        }
        return buffer.toString();
    }

    public static String shortHash(String input) {
        // Takes the 16 characters at positions 8 to 23 of the hex string, so the hash must give at
        // least 24 hex characters.
        return hashHex(input).subSequence(8, 24).toString();
    }

    /**
     * Reads a 16-bit little-endian sample count from header bytes 10 and 11 and converts it to
     * nanoseconds at 48000 per second. For 0x38, 0x01 the count is 312, giving 312 * 1e9 / 48000 =
     * 6,500,000. The long literal makes the product long, so it cannot overflow int. The header
     * needs at least 12 bytes.
     */
    public static ArrayList buildCodecSpecificData(byte[] header) {
        long delayNs = ((header[11] & 0xff) << 8 | header[10] & 0xff) * 1000000000L / 48000L;
        ArrayList list = new ArrayList<>(3);
        list.add(header);
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(delayNs).array());
        // Fixed third entry; all three long entries are written in native byte order.
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return list;
    }

    /**
     * Expects encryptString's layout: IV hex at positions 6-12, 16-26 and 32-48, and cipher hex in
     * the gaps and after 48. Input shorter than 48 characters makes the IV substring throw, which
     * leaves ivHex empty and returns "". Every failure returns "" and never null. The key must be
     * at least 16 bytes.
     */
    public static String decryptString(String content, byte[] key) {
        boolean empty = TextUtils.isEmpty(content);
        String result = "";
        if (empty) {
            LogUtil.error("CBC", "decrypt 2 content is null");
            return "";
        }
        if (key == null) {
            LogUtil.error("CBC", "decrypt 2 key is null");
            return "";
        }
        if (key.length < 16) {
            LogUtil.error("CBC", "decrypt 2 key error: 2 key length less than 16 bytes.");
            return "";
        }
        // the IV's hex is interleaved with the cipher text's hex
        String ivHex;
        if (!TextUtils.isEmpty(content)) {
            try {
                ivHex = content.substring(6, 12) + content.substring(16, 26) + content.substring(32, 48);
            } catch (Exception e) {
                LogUtil.error("CBC", "getIv exception : " + e.getMessage());
                ivHex = "";
            }
        } else {
            ivHex = "";
        }
        String encryptedHex;
        if (!TextUtils.isEmpty(content)) {
            try {
                encryptedHex = content.substring(0, 6) + content.substring(12, 16) + content.substring(26, 32)
                        + content.substring(48);
            } catch (Exception e) {
                LogUtil.error("CBC", "get encryptword exception : " + e.getMessage());
                encryptedHex = "";
            }
        } else {
            encryptedHex = "";
        }
        if (TextUtils.isEmpty(ivHex)) {
            LogUtil.error("CBC", "decrypt 2 iv is null");
            return "";
        }
        if (TextUtils.isEmpty(encryptedHex)) {
            LogUtil.error("CBC", "decrypt 2 encrypt content is null");
            return "";
        }
        // The IV must decode to at least 16 bytes, or the branch below logs and returns "".
        byte[] iv = HexCodec.hexToBytes(ivHex);
        if (TextUtils.isEmpty(encryptedHex)) {
            LogUtil.error("CBC", "decrypt 4 content is null");
        } else if (key.length < 16) {
            LogUtil.error("CBC", "decrypt 4 key error: 4 key length less than 16 bytes.");
        } else if (iv.length < 16) {
            LogUtil.error("CBC", "decrypt 4 iv error: 4 iv length less than 16 bytes.");
        } else {
            try {
                // decryptBytes gives an empty array on any crypto failure, which decodes to "".
                byte[] plain = decryptBytes(HexCodec.hexToBytes(encryptedHex), key, iv);
                result = new String(plain, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtil.error("CBC", " cbc decrypt data error" + e.getMessage());
            }
        }
        return result;
    }

    /**
     * The content must be non-null. Checks the key and IV lengths, then decrypts with
     * AES-CBC/PKCS5. Each crypto exception is logged and an empty array is returned, never null. A
     * key longer than 16 bytes must still be a valid AES length, or InvalidKeyException is caught
     * here.
     */
    public static byte[] decryptBytes(byte[] content, byte[] key, byte[] iv) {
        if (content.length == 0) {
            LogUtil.error("CBC", "decrypt 6 content length is 0");
            return new byte[0];
        }
        if (key == null) {
            LogUtil.error("CBC", "decrypt 6 key is null");
            return new byte[0];
        }
        if (key.length < 16) {
            LogUtil.error("CBC", "decrypt 6 key error: 6 key length less than 16 bytes.");
            return new byte[0];
        }
        if (iv == null) {
            LogUtil.error("CBC", "decrypt 6 iv is null");
            return new byte[0];
        }
        if (iv.length < 16) {
            LogUtil.error("CBC", "decrypt 6 iv error: 6 iv length less than 16 bytes.");
            return new byte[0];
        }
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            return cipher.doFinal(content);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.error("CBC", "NoSuchAlgorithmException: " + e.getMessage());
        } catch (NoSuchPaddingException e) {
            LogUtil.error("CBC", "NoSuchPaddingException: " + e.getMessage());
        } catch (InvalidKeyException e) {
            LogUtil.error("CBC", "InvalidKeyException: " + e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            LogUtil.error("CBC", "InvalidAlgorithmParameterException: " + e.getMessage());
        } catch (IllegalBlockSizeException e) {
            LogUtil.error("CBC", "IllegalBlockSizeException: " + e.getMessage());
        } catch (BadPaddingException e) {
            LogUtil.error("CBC", "BadPaddingException: " + e.getMessage());
            LogUtil.error("CBC", "key is not right");
        } catch (NullPointerException e) {
            LogUtil.error("CBC", "NullPointerException: " + e.getMessage());
        }
        return new byte[0];
    }

    /**
     * A fresh random IV is drawn on each call, so the same plaintext encrypts differently every
     * time. A one-character plaintext gives 16 cipher bytes, which is 32 hex characters, plus the
     * IV's hex. Returns "" on any failure.
     */
    public static String encryptString(String content, byte[] key) {
        boolean empty = TextUtils.isEmpty(content);
        String result = "";
        if (empty) {
            LogUtil.error("CBC", "encrypt 2 content is null");
            return "";
        }
        if (key == null) {
            LogUtil.error("CBC", "encrypt 2 key is null");
            return "";
        }
        if (key.length < 16) {
            LogUtil.error("CBC", "encrypt 2 key error: 2 key length less than 16 bytes.");
            return "";
        }
        byte[] iv = RandomBytes.generate(16);
        byte[] encrypted;
        if (TextUtils.isEmpty(content)) {
            LogUtil.error("CBC", "encrypt 5 content is null");
            encrypted = new byte[0];
        } else if (key.length < 16) {
            LogUtil.error("CBC", "encrypt 5 key error: 5 key length less than 16 bytes.");
            encrypted = new byte[0];
        } else if (iv.length < 16) {
            LogUtil.error("CBC", "encrypt 5 iv error: 5 iv length less than 16 bytes.");
            encrypted = new byte[0];
        } else {
            try {
                encrypted = encryptBytes(content.getBytes("UTF-8"), key, iv);
            } catch (UnsupportedEncodingException e) {
                LogUtil.error("CBC", " cbc encrypt data error" + e.getMessage());
                encrypted = new byte[0];
            }
        }
        if (encrypted != null && encrypted.length != 0) {
            String ivHex = HexCodec.bytesToHex(iv);
            String encryptedHex = HexCodec.bytesToHex(encrypted);
            if (!TextUtils.isEmpty(ivHex) && !TextUtils.isEmpty(encryptedHex)) {
                // interleave the IV's hex with the cipher text's hex
                try {
                    // Output order is cipher[0,6), iv[0,6), cipher[6,10), iv[6,16), cipher[10,16),
                    // iv[16,), cipher[16,). This places the IV hex at output positions 6-12, 16-26
                    // and 32 onward, exactly where decryptString reads it.
                    result = encryptedHex.substring(0, 6) + ivHex.substring(0, 6) + encryptedHex.substring(6, 10)
                            + ivHex.substring(6, 16) + encryptedHex.substring(10, 16) + ivHex.substring(16)
                            + encryptedHex.substring(16);
                } catch (Exception e) {
                    LogUtil.error("CBC", "mix exception: " + e.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * The IV must be non-null. PKCS5 padding rounds the output up to the next multiple of 16,
     * adding a full block when the input is already aligned: 16 bytes in gives 32 out. Every
     * failure returns an empty array.
     */
    public static byte[] encryptBytes(byte[] content, byte[] key, byte[] iv) {
        if (content == null) {
            LogUtil.error("CBC", "encrypt 6 content is null");
            return new byte[0];
        }
        if (content.length == 0) {
            LogUtil.error("CBC", "encrypt 6 content length is 0");
            return new byte[0];
        }
        if (key == null) {
            LogUtil.error("CBC", "encrypt 6 key is null");
            return new byte[0];
        }
        if (key.length < 16) {
            LogUtil.error("CBC", "encrypt 6 key error: 6 key length less than 16 bytes.");
            return new byte[0];
        }
        if (iv.length < 16) {
            LogUtil.error("CBC", "encrypt 6 iv error: 6 iv length less than 16 bytes.");
            return new byte[0];
        }
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
            return cipher.doFinal(content);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.error("CBC", "NoSuchAlgorithmException: " + e.getMessage());
        } catch (NoSuchPaddingException e) {
            LogUtil.error("CBC", "NoSuchPaddingException: " + e.getMessage());
        } catch (InvalidKeyException e) {
            LogUtil.error("CBC", "InvalidKeyException: " + e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            LogUtil.error("CBC", "InvalidAlgorithmParameterException: " + e.getMessage());
        } catch (IllegalBlockSizeException e) {
            LogUtil.error("CBC", "IllegalBlockSizeException: " + e.getMessage());
        } catch (BadPaddingException e) {
            LogUtil.error("CBC", "BadPaddingException: " + e.getMessage());
        } catch (NullPointerException e) {
            LogUtil.error("CBC", "NullPointerException: " + e.getMessage());
        }
        return new byte[0];
    }

    @Override
    public String getOaid(Context context) {
        VivoIdentifier.getInstance(context);
        boolean supported = VivoIdentifier.supported;
        String oaid = null;
        if (!supported) {
            return null;
        }
        VivoIdentifier.getInstance(context);
        if (VivoIdentifier.supported) {
            oaid = VivoIdentifier.oaid;
            if (oaid == null) {
                VivoIdentifier.query(0, null);
                if (VivoIdentifier.oaidObserver == null) {
                    Context identifierContext = VivoIdentifier.context;
                    VivoIdentifier.oaidObserver = new VivoIdObserver(VivoIdentifier.instance, 0);
                    identifierContext.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, VivoIdentifier.oaidObserver);
                }
                oaid = VivoIdentifier.oaid;
            }
        }
        return oaid;
    }

    @Override
    public CacheEntry get(String key) {
        return null;
    }

    @Override
    public void release() {
    }

    @Override
    public void saveEntry(String key, CacheEntry entry) {
    }

    @Override
    public HashMap createMap() {
        return new HashMap<>();
    }

    @Override
    public Object c() {
        return new TreeSet<>();
    }

    /**
     * Builds the prefix resultStatus={status};memo={memo};result={ here; the builder, the result
     * and the closing brace go to a_2.l.
     */
    public static String formatResult(int resultStatus, String memo, String result) {
        return android.support.v4.media.a_2.l(new StringBuilder("resultStatus={").append(resultStatus).append("};memo={")
                .append(memo).append("};result={"), result, "}");
    }

    public static String getStatusResult() {
        int code = android.support.v4.media.b_2.d(6001);
        // Always passes an empty result.
        return formatResult(android.support.v4.media.b_2.e(code), android.support.v4.media.b_2.f(code), "");
    }

    /**
     * In every process, stores the callback and both holders in the AppConfig singleton and gives
     * the holders the config's data objects, so they share that state. Only the main process,
     * whose process name equals the package name, schedules the two jobs.
     */
    public static void init(Context context, InitCallback initCallback, SettingsStore appTokenConfig, StatusHolder appTokenState) {
        DebugLog.log("init in  pid :" + android.os.Process.myPid() + " threadId: " + Thread.currentThread().getId());
        AppConfig cfg = AppConfig.getInstance(context);
        cfg.initCallback = initCallback;
        cfg.settingsStore = appTokenConfig;
        cfg.statusHolder = appTokenState;
        appTokenConfig.data = cfg.settingsData;
        appTokenState.data = cfg.statusData;
        // API 28 and later expose the process name directly; older versions read it by reflection
        // from ActivityThread.
        String currentProcess = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : (String) ReflectUtil.invokeStatic("android.app.ActivityThread", "currentProcessName");
        if (TextUtils.isEmpty(currentProcess)) {
            // A null name becomes "", which then counts as not the main process.
            currentProcess = "";
        }
        boolean inMainProcess = !TextUtils.isEmpty(currentProcess) && context != null && currentProcess.equals(context.getPackageName());

        if (inMainProcess) {
            DebugLog.log("init in process　start scheduleJob");
            Context mainContext = AppConfig.getInstance(context).context;
            AppConfig.getInstance(mainContext).scheduleJob();
            AppConfig.getInstance(mainContext).scheduleDelayedJob();
        }
    }

    /**
     * Pattern is the date part, a space, then the time part, in Locale.US. Any style other than
     * FULL, LONG, MEDIUM or SHORT throws IllegalArgumentException, checked separately for the date
     * and the time. FULL and LONG time styles share one branch.
     */
    public static SimpleDateFormat createDateFormat(int dateStyle, int timeStyle) {
        StringBuilder pattern = new StringBuilder();
        switch (dateStyle) {
            case DateFormat.FULL:
                pattern.append("EEEE, MMMM d, yyyy");
                break;
            case DateFormat.LONG:
                pattern.append("");
                break;
            case DateFormat.MEDIUM:
                pattern.append("MMM d, yyyy");
                break;
            case DateFormat.SHORT:
                pattern.append("");
                break;
            default:
                throw new IllegalArgumentException(android.support.v4.media.b_2.l("Unknown DateFormat style: ", dateStyle));
        }
        pattern.append(" ");
        switch (timeStyle) {
            case DateFormat.FULL:
            case DateFormat.LONG:
                pattern.append("");
                break;
            case DateFormat.MEDIUM:
                pattern.append("");
                break;
            case DateFormat.SHORT:
                pattern.append("");
                break;
            default:
                throw new IllegalArgumentException(android.support.v4.media.b_2.l("Unknown DateFormat style: ", timeStyle));
        }
        return new SimpleDateFormat(pattern.toString(), Locale.US);
    }

    /**
     * The frame count comes from the low 2 bits of tocByte: 0 means one frame, 1 or 2 mean two,
     * and 3 means the low 6 bits of nextByte. The per-frame length depends on config, the top 5
     * bits. For example, tocByte 0xFC has config 31 and mode 3, giving 2500 << 3 = 20000 for one
     * frame.
     */
    public static long opusFrameDuration(byte tocByte, byte nextByte) {
        int count;
        switch (tocByte & 3) {
            case 0:
                count = 1;
                break;
            case 1:
            case 2:
                count = 2;
                break;
            default:
                count = nextByte & 0x3f;
                break;
        }
        int config = (tocByte & 0xff) >> 3;
        int mode = config & 3;
        long frameUs;
        if (config >= 16) {
            frameUs = 2500L << mode;
        } else if (config >= 12) {
            frameUs = 10000L << (mode & 1);
        } else if (mode == 3) {
            frameUs = 60000L;
        } else {
            frameUs = 10000L << mode;
        }
        return (long) count * frameUs;
    }

    /**
     * Returns null only when the file does not exist. After an IOException it returns whatever was
     * read so far, which may be "". The reader is closed in finally whatever happens.
     */
    public static String readFileText(String dirPath, String fileName) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            File file = new File(dirPath, fileName);
            if (!file.exists()) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String nextLine;
            while ((nextLine = reader.readLine()) != null) {
                // readLine strips line endings and none are added back, so "a\nb" becomes "ab".
                sb.append(nextLine);
            }
        } catch (IOException e) {
            // fall through
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable th) {
                    // ignore
                }
            }
        }
        return sb.toString();
    }

    /**
     * Each cast keeps the low 8 bits: 0x01020304 gives {1, 2, 3, 4}, and -1 gives four 0xFF bytes.
     */
    public static byte[] intToBigEndianBytes(int i) {
        return new byte[]{
                (byte) (i >> 24),
                (byte) (i >> 16),
                (byte) (i >> 8),
                (byte) i
        };
    }

    /**
     * Decrypts AES-CBC/PKCS5 with emptyIv as the IV. Any throwable, including checked crypto
     * exceptions, reaches the caller unchanged and undeclared through sneakyThrow.
     */
    public static byte[] decryptAes(byte[] inData, byte[] key) {
        try {
            SecretKeySpec skey = new SecretKeySpec(key, "AES");
            IvParameterSpec iv = new IvParameterSpec(emptyIv);
            Cipher afterCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            afterCipher.init(Cipher.DECRYPT_MODE, skey, iv);
            inData = afterCipher.doFinal(inData);
            return inData;
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword only lets this line end the method.
            throw sneakyThrow(t);
        }
    }

    public static int wrapIndex(int position, int length) {
        // Maps a position in the range -length onward into [0, length): (-1, 5) gives 4 and (7, 5)
        // gives 2. A length of 0 gives 0 instead of dividing by zero.
        return length == 0 ? 0 : (position + length) % length;
    }

    /**
     * Re-reads Build.MODEL at most once per 24 hours. The first call always refreshes, because
     * modelUpdateTime starts at 0. Math.abs also forces a refresh if the clock moves back by more
     * than a day. A null model is returned as "".
     */
    public static synchronized String getModel() {
        long now = System.currentTimeMillis();
        if (Math.abs(now - modelUpdateTime) > 86400000L) { // 24h
            modelUpdateTime = now;
            model = Build.MODEL;
        }
        String current = model;
        return current == null ? "" : current;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at run time,
        // so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
