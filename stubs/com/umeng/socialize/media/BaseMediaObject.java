// Stand-in for Umeng share's BaseMediaObject (com.umeng.socialize.media): title and description of shared media.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Drops the thumbnail; Umeng's keeps it for sharing.
     */
    public void setThumb(UMImage thumb) {
    }
}
