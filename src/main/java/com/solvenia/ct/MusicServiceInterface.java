/*
 * Defines a Binder contract for controlling a music player across processes. It has a Stub that
 * unpacks incoming transactions and a Proxy that packs outgoing calls into them. A client calls a
 * Proxy method, which writes the descriptor token and arguments into a Parcel and transacts a
 * numeric code. The Stub's onTransact checks the token, reads the arguments in the same order, and
 * either calls the matching interface method or, for several codes, works directly on the
 * MusicPlayerService reached through MusicService.serviceRef. Results and the exception header
 * return in the reply Parcel, so both sides must agree on the codes, the descriptor string and the
 * argument order.
 */
package com.solvenia.ct;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;


import com.solvenia.ct.bean.SongBean;
import com.solvenia.ct.db.PlayListManager;
import com.solvenia.ct.player.MusicPlayerService;
import com.solvenia.ct.player.MusicService;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method declares RemoteException because a Proxy call can fail in transport; the Stub side
 * runs the same methods locally, and the codes noted below tie each one to its onTransact case.
 */
public interface MusicServiceInterface extends IInterface {
    /**
     * Code 9; the request carries only the interface token.
     */
    void pause() throws RemoteException;
    /**
     * Code 4; the song travels as a presence int followed by its parcel, so a null song arrives as
     * null.
     */
    void addToQueue(SongBean song) throws RemoteException;
    /**
     * Code 1; uses the same presence-int encoding as addToQueue.
     */
    void play(SongBean song) throws RemoteException;
    /**
     * Code 18; the reply carries one int after the exception header.
     */
    int getDuration() throws RemoteException;
    /**
     * Code 24; the reply holds a 1 followed by the song's parcel, or a lone 0, which the Proxy
     * turns back into null.
     */
    SongBean getCurrentSong() throws RemoteException;
    /**
     * Code 20; the answer travels as an int, and any nonzero value reads back as true.
     */
    boolean isPlaying() throws RemoteException;
    /**
     * Code 12; takes no arguments and returns no value.
     */
    void release() throws RemoteException;
    /**
     * Code 28; the list is written with writeTypedList and rebuilt as a new ArrayList on the Stub
     * side.
     */
    void setQueue(List<SongBean> queue) throws RemoteException;
    /**
     * Code 29; takes no arguments.
     */
    void clearPlaylist() throws RemoteException;
    /**
     * Code 3; the song uses the presence-int encoding.
     */
    void insertNext(SongBean song) throws RemoteException;
    /**
     * Code 13; takes no arguments.
     */
    void next() throws RemoteException;
    /**
     * Code 7; the list is sent as a typed list.
     */
    void appendQueue(List<SongBean> queue) throws RemoteException;
    /**
     * Code 17; the value comes back as a reply int.
     */
    int position() throws RemoteException;
    /**
     * Code 8; the mode int is passed through unchanged, and its meaning is left to the
     * implementation.
     */
    void setRepeatMode(int mode) throws RemoteException;
    /**
     * Code 27; the song uses the presence-int encoding.
     */
    void removeSong(SongBean song) throws RemoteException;
    /**
     * Code 31; the id comes back as a reply int.
     */
    int getSessionId() throws RemoteException;
    /**
     * Code 16; the position int is forwarded with no range check on either side.
     */
    void seekTo(int position) throws RemoteException;
    /**
     * Code 5; the arguments are written as list, start index, then preview duration, and read back
     * in that order.
     */
    void playList(List<SongBean> songs, int startIndex, int playPreviewDuration) throws RemoteException;
    /**
     * Code 6; the boolean goes on the wire as 1 or 0, between the list and the start index.
     */
    void playListWithShuffle(List<SongBean> list, boolean shuffle, int startIndex, int playPreviewDuration) throws RemoteException;
    /**
     * Code 25; the reply is rebuilt with createTypedArrayList, which gives null when the Stub
     * wrote a null list.
     */
    ArrayList getPlayList() throws RemoteException;

    /**
     * Code 2; the song uses the presence-int encoding, like play.
     */
    void enqueue(SongBean song)  throws RemoteException;

    /** Plays the song before the current one, by the play mode (code 32). */
    void previous() throws RemoteException;

    /** Plays the queue entry at index (code 33). */
    void playAt(int index) throws RemoteException;

    /**
     * Server half: a subclass supplies the player methods, and the final onTransact routes each
     * incoming code to them. Codes 10, 11, 15, 19, 21, 22, 23 and 26 cast this to MusicService and
     * use serviceRef.get() directly. Those codes therefore work only when the concrete subclass is
     * MusicService and serviceRef yields a live player.
     */
    abstract class MusicServiceStub extends Binder implements MusicServiceInterface {
        /**
         * A zero flag makes each Proxy transact a blocking two-way call that waits for the reply,
         * rather than a one-way call.
         */
        public static final int FLAG_NONE = 0;
        public MusicServiceStub() {
            // attachInterface records this object under the descriptor, so queryLocalInterface on
            // the same binder returns it and in-process callers can skip parceling. The string
            // must match every enforceInterface and writeInterfaceToken in this file.
            attachInterface(this, "com.solvenia.ct.IMusicService");
        }

        /**
         * Each case checks the caller's interface token, reads the arguments in exactly the order
         * the Proxy wrote them, and runs the action. It then writes the exception header before
         * any result. Returning true marks the code as handled. An exception thrown by an
         * implementation method is not caught here, so it leaves onTransact before
         * writeNoException runs.
         */
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // play
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    // Reads the presence int written by the Proxy: 0 means null, and any other
                    // value means a SongBean parcel follows.
                    SongBean songB = (data.readInt() != 0)
                            ? SongBean.CREATOR.createFromParcel(data)
                            : null;
                    play(songB);
                    reply.writeNoException();
                    return true;

                case 2:
                    // enqueue
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    SongBean songE = (data.readInt() != 0)
                            ? SongBean.CREATOR.createFromParcel(data)
                            : null;
                    enqueue(songE);
                    reply.writeNoException();
                    return true;

                case 3:
                    // insertNext
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    SongBean songI = (data.readInt() != 0)
                            ? SongBean.CREATOR.createFromParcel(data)
                            : null;
                    insertNext(songI);
                    reply.writeNoException();
                    return true;

                case 4:
                    // addToQueue
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    SongBean songA = (data.readInt() != 0)
                            ? SongBean.CREATOR.createFromParcel(data)
                            : null;
                    addToQueue(songA);
                    reply.writeNoException();
                    return true;

                case 5:
                    // playList
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    // createTypedArrayList reads a count and then that many songs; a list written
                    // as null comes back null and is passed on as is.
                    ArrayList<SongBean> songs = data.createTypedArrayList(SongBean.CREATOR);
                    int start = data.readInt();
                    int playPreviewDuration = data.readInt();
                    playList(songs, start, playPreviewDuration);
                    reply.writeNoException();
                    return true;

                case 6:
                    // playListWithShuffle
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    ArrayList<SongBean> songsS = data.createTypedArrayList(SongBean.CREATOR);
                    // The boolean was written as an int, so it must be read before the start index
                    // to keep the stream aligned with the Proxy's writes.
                    boolean shuffle = (data.readInt() != 0);
                    int startS = data.readInt();
                    int playPreviewDurationS = data.readInt();
                    playListWithShuffle(songsS, shuffle, startS, playPreviewDurationS);
                    reply.writeNoException();
                    return true;

                case 7:
                    // appendQueue
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    ArrayList<SongBean> songsList = data.createTypedArrayList(SongBean.CREATOR);
                    appendQueue(songsList);
                    reply.writeNoException();
                    return true;

                case 8:
                    // setRepeatMode
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    int mode = data.readInt();
                    setRepeatMode(mode);
                    reply.writeNoException();
                    return true;

                case 9:
                    // pause
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    pause();
                    reply.writeNoException();
                    return true;
                // No-argument resume that bypasses the interface and calls play() on the player
                // held by serviceRef. The Proxy in this file has no method for it, so a caller
                // must transact code 10 directly.
                case 10:
                    //play
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    ((MusicService) this).serviceRef.get().play();
                    reply.writeNoException();
                    return true;
                // Like code 10, this code has no Proxy method and goes straight to the player's
                // stop, with true as its argument.
                case 11:
                    // stop
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    ((MusicService) this).serviceRef.get().stop(true);
                    reply.writeNoException();
                    return true;

                case 12:
                    // release
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    release();
                    reply.writeNoException();
                    return true;
                case 13:
                    //next
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    next();
                    reply.writeNoException();
                    return true;
                case 14:
                    // the argument is read and ignored
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    data.readInt();
                    // The caller receives only a success header and no value.
                    reply.writeNoException();
                    return true;
                case 15:
                    // set the cover of the current song and save the play list
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    // The cover string is read before the bounds check, so it is consumed even
                    // when nothing gets updated.
                    String coverUrl = data.readString();
                    MusicPlayerService musicPlayerService = ((MusicService) this).serviceRef.get();
                    int currentPos=musicPlayerService.currentIndex;
                    // The bounds check keeps get from throwing when no entry is selected. With
                    // currentIndex -1, or a queue of 3 and currentIndex 3, no cover is set and
                    // nothing is saved, yet the caller still gets a success reply.
                    if (currentPos>= 0&&currentPos<musicPlayerService.playQueue.size()) {

                        SongBean item = musicPlayerService.playQueue.get(musicPlayerService.currentIndex);
                        item.setCoverUrl(coverUrl);

                        // Persists the play list id, the whole queue and the current index, so the
                        // saved copy includes the new cover.
                        PlayListManager.INSTANCE.save(
                                musicPlayerService.playListId,
                                musicPlayerService.playQueue,
                                musicPlayerService.currentIndex
                        );
                    }
                    reply.writeNoException();
                    return true;
                case 16:
                    //seekTo
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    int position = data.readInt();
                    seekTo(position);
                    reply.writeNoException();
                    return true;

                case 17:
                    //position
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    // The result is written after the exception header, matching the Proxy's
                    // readException followed by readInt.
                    int pos = position();
                    reply.writeNoException();
                    reply.writeInt(pos);
                    return true;

                case 18:
                    // getDuration
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    int duration = getDuration();
                    reply.writeNoException();
                    reply.writeInt(duration);
                    return true;

                case 19:
                    // current position
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    // getCurrentPosition's result is narrowed to int. No Proxy method reads this
                    // code, so a caller must read one int after the header itself.
                    int currentPosition = (int) ((MusicService) this).serviceRef.get().getCurrentPosition();
                    reply.writeNoException();
                    reply.writeInt(currentPosition);
                    return true;
                case 20:
                    // isPlaying
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    boolean playing = isPlaying();
                    reply.writeNoException();
                    reply.writeInt(playing ? 1 : 0);
                    return true;
                case 21:
                    // not paused
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    // Read straight from the player's paused field rather than through isPlaying,
                    // then sent as 1 or 0.
                    boolean notPaused = !((MusicService) this).serviceRef.get().paused;
                    reply.writeNoException();
                    reply.writeInt(notPaused ? 1 : 0);
                    return true;
                case 22:
                    // image url
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    // The reply carries one string, possibly null, which a caller reads with
                    // readString after the header.
                    String imgUrl = ((MusicService) this).serviceRef.get().getImageUrl();
                    reply.writeNoException();
                    reply.writeString(imgUrl);
                    return true;
                case 23:
                    // author of the current song
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    SongBean bean=((MusicService) this).serviceRef.get().currentSong;
                    // When there is no current song, a null string is written instead of
                    // dereferencing the bean.
                    String author=bean != null ? bean.getAuthor() : null;
                    reply.writeNoException();
                    reply.writeString(author);
                    return true;
                case 24:
                    // getCurrentSong
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    SongBean current = getCurrentSong();
                    reply.writeNoException();
                    // The presence int lets the Proxy tell "no song" apart from a song parcel.
                    // PARCELABLE_WRITE_RETURN_VALUE marks the parcel as a return value.
                    if (current != null) {
                        reply.writeInt(1);
                        current.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;

                case 25:
                    // getPlaylist
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    ArrayList playlist = getPlayList();
                    reply.writeNoException();
                    // writeTypedList writes the count followed by each song, or a null marker for
                    // a null list, which the Proxy rebuilds as null.
                    reply.writeTypedList(playlist);
                    return true;

                case 26:
                    // delFromQueue
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    // Removes the queue entry at this index and adjusts currentIndex so it keeps
                    // pointing at the playing song.
                    int index = data.readInt();
                    // Any exception, such as an index outside the queue, is caught and printed, so
                    // the caller is told the call succeeded either way.
                    try {
                        MusicPlayerService self=((MusicService) this).serviceRef.get();
                        // Logs the index, the current index and the queue size at error level on
                        // every call.
                        Log.e("MusicPlayerService",index + "---"
                                + self.currentIndex + "---"
                                + self.playQueue.size());
                        // Removing the playing entry shifts the next song into the same index, and
                        // playAt starts it; when the queue becomes empty, reset runs instead.
                        // Example: with a queue of 4 and current 1, removing 1 leaves 3 songs and
                        // plays the song that was at index 2.
                        if (index == self.currentIndex) {
                            self.playQueue.remove(index);
                            if(self.playQueue.size() == 0){
                                self.reset();
                            } else{
                                self.playAt(index);
                            }
                        } else if (index > self.currentIndex) {
                            self.playQueue.remove(index);
                        } else if (index < self.currentIndex) {
                            self.playQueue.remove(index);
                            self.currentIndex--;
                        }
                        // Listeners are notified after each of the three branches, including the
                        // reset case, but not when an exception skipped ahead to the catch.
                        self.notifyChange("com.cyl.music_lake.play_queue_clear");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    reply.writeNoException();
                    return true;

                case 27:
                    // removeSong
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    SongBean songR = (data.readInt() != 0)
                            ? SongBean.CREATOR.createFromParcel(data)
                            : null;
                    removeSong(songR);
                    reply.writeNoException();
                    return true;

                case 28:
                    // setQueue
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    ArrayList<SongBean> newQueue = data.createTypedArrayList(SongBean.CREATOR);
                    setQueue(newQueue);
                    reply.writeNoException();
                    return true;

                case 29:
                    // clearPlaylist
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    clearPlaylist();
                    reply.writeNoException();
                    return true;
                case 30:
                    // the argument is read and ignored
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    data.readInt();
                    reply.writeNoException();
                    return true;

                case 31:
                    // getSessionId
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    int id = getSessionId();
                    reply.writeNoException();
                    reply.writeInt(id);
                    return true;

                case 32:
                    // previous
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    previous();
                    reply.writeNoException();
                    return true;

                case 33:
                    // playAt
                    data.enforceInterface("com.solvenia.ct.IMusicService");
                    // The index is forwarded unchecked, so range handling is up to the playAt
                    // implementation.
                    int playIndex = data.readInt();
                    playAt(playIndex);
                    reply.writeNoException();
                    return true;
                // Binder's descriptor query is answered with the descriptor string only; there is
                // no enforceInterface and no exception header, because this request carries no
                // token.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.solvenia.ct.IMusicService");
                    return true;
            }
            // Codes not matched above go to Binder's default handling, which returns false for
            // codes it does not know.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public final IBinder asBinder() {
            // The Stub is itself the Binder that receives transactions, so it returns itself.
            return this;
        }

        /**
         * Client half: wraps a remote IBinder and turns each interface call into a blocking
         * transaction. Each method obtains a request and a reply Parcel and writes the token and
         * arguments in the Stub's reading order. It transacts the matching code, rethrows any
         * exception recorded in the reply, and recycles both Parcels in finally so they go back to
         * the pool even on failure.
         */
        public static class MusicServiceProxy implements MusicServiceInterface {
            /**
             * The binder that every call is sent to; it is set once in the constructor.
             */
            public final IBinder remote;

            public MusicServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final void play(SongBean song) throws RemoteException {
                // Both Parcels come from the shared pool and must be recycled exactly once, which
                // the finally block does.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    // Presence int: a 1 followed by the song, or a 0 alone, matching the Stub's
                    // readInt check.
                    if (song != null) {
                        data.writeInt(1);
                        // Flags of 0 write the song as an argument rather than as a return value.
                        song.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Blocks until the Stub has run play and written its reply.
                    remote.transact(1, data, reply, FLAG_NONE);
                    // Rethrows on this side an exception that the Stub side wrote into the reply;
                    // an empty header returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void enqueue(SongBean song) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    if (song != null) {
                        data.writeInt(1);
                        song.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(2, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void insertNext(SongBean song) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    if (song != null) {
                        data.writeInt(1);
                        song.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(3, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void addToQueue(SongBean song) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    if (song != null) {
                        data.writeInt(1);
                        song.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(4, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void playList(List<SongBean> songs, int start, int playPreviewDuration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    // The order here (list, start, duration) must match the reads in case 5.
                    data.writeTypedList(songs);
                    data.writeInt(start);
                    data.writeInt(playPreviewDuration);
                    remote.transact(5, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void playListWithShuffle(List<SongBean> list, boolean shuffle, int start, int playPreviewDuration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    data.writeTypedList(list);
                    // The boolean is encoded as 1 or 0 to match the nonzero check in case 6.
                    data.writeInt(shuffle ? 1 : 0);
                    data.writeInt(start);
                    data.writeInt(playPreviewDuration);
                    remote.transact(6, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void appendQueue(List<SongBean> songs) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    data.writeTypedList(songs);
                    remote.transact(7, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setRepeatMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    data.writeInt(mode);
                    // The mode reaches case 8 unchanged.
                    remote.transact(8, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    remote.transact(9, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void release() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    remote.transact(12, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void next() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    remote.transact(13, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void seekTo(int position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    data.writeInt(position);
                    remote.transact(16, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int position() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    remote.transact(17, data, reply, FLAG_NONE);
                    reply.readException();
                    // The int is read only after readException, matching the header-then-value
                    // order written by case 17.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    remote.transact(18, data, reply, FLAG_NONE);
                    reply.readException();
                    // Same header-then-int order as case 18 writes.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isPlaying() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    remote.transact(20, data, reply, FLAG_NONE);
                    reply.readException();
                    // Any nonzero int counts as playing, matching the 1 or 0 written by case 20.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final SongBean getCurrentSong() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    remote.transact(24, data, reply, FLAG_NONE);
                    reply.readException();
                    // Reads the presence int written by case 24 before deciding whether to
                    // unparcel a song.
                    return (reply.readInt() != 0) ? SongBean.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final ArrayList getPlayList() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    remote.transact(25, data, reply, FLAG_NONE);
                    reply.readException();
                    // Returns a new list, or null when the Stub wrote a null list; changes to it
                    // do not reach the service's queue.
                    return reply.createTypedArrayList(SongBean.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void removeSong(SongBean song) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    if (song != null) {
                        data.writeInt(1);
                        song.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Uses the same presence-int encoding as play, read back by case 27.
                    remote.transact(27, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    remote.transact(31, data, reply, FLAG_NONE);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setQueue(List<SongBean> queue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    // The queue is sent whole, and case 28 rebuilds it as a new list.
                    data.writeTypedList(queue);
                    remote.transact(28, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void clearPlaylist() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    remote.transact(29, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void previous() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    // No arguments; the action runs in case 32.
                    remote.transact(32, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void playAt(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.solvenia.ct.IMusicService");
                    // The index is written as is, and case 33 reads it back as its only argument.
                    data.writeInt(index);
                    remote.transact(33, data, reply, FLAG_NONE);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                // Hands back the wrapped remote binder rather than this Proxy, so identity checks
                // go by the underlying binder.
                return remote;
            }
        }
    }
}
