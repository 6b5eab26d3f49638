/*
 * Fields are filled by name from the JSON keys. In the downloader tests a video item downloads
 * from video_url, and a photo downloads from display_resources.
 */
package ixlalio.app.ixlalio.model.graph;

import java.util.List;

/**
 * One photo or video.
 */
public class Node {

    private String id;
    private boolean is_video;
    private String video_url;
    private List<DisplayResource> display_resources;

    public String getId() {
        return id;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<DisplayResource> getDisplay_resources() {
        return display_resources;
    }
}
