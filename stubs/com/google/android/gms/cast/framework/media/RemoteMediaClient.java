// Stands in for the Cast framework's RemoteMediaClient: hands loads, play, pause and seeks to the
// receiver of its session (caststandin's CastReceiverStandIn) and keeps the media state it was told.
package com.google.android.gms.cast.framework.media;

import caststandin.ReceiverLink;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;

/**
 * The Cast framework's client reads isPlaying and hasMediaSession from the media status the
 * receiver reports, and its load, play, pause and seek return a PendingResult. Here these flags
 * only echo what this client last sent, and the calls return nothing.
 */
public class RemoteMediaClient {
    private final ReceiverLink link;
    private boolean hasMedia;
    private boolean playing;

    public RemoteMediaClient(ReceiverLink link) {
        this.link = link;
    }

    public void load(MediaLoadRequestData request) {
        MediaInfo info = request.getMediaInfo();
        MediaMetadata metadata = info.getMetadata();
        hasMedia = true;
        playing = Boolean.TRUE.equals(request.getAutoplay());
        link.send("/load", form(
                pair("url", info.getContentId()),
                pair("contentType", info.getContentType()),
                pair("title", metadata == null ? null : metadata.getString(MediaMetadata.KEY_TITLE)),
                pair("type", metadata == null ? null : metadata.getMediaType()),
                pair("position", request.getCurrentTime())));
    }

    public boolean hasMediaSession() {
        return hasMedia;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        playing = true;
        link.send("/command", form(pair("name", "play")));
    }

    public void pause() {
        playing = false;
        link.send("/command", form(pair("name", "pause")));
    }

    public void seek(MediaSeekOptions options) {
        link.send("/command", form(pair("name", "seek"), pair("position", options.getPosition())));
    }

    private static Object[] pair(String key, Object value) {
        return new Object[] {key, value};
    }

    private static java.util.Map<String, Object> form(Object[]... pairs) {
        java.util.Map<String, Object> form = new java.util.LinkedHashMap<>();
        for (Object[] p : pairs) form.put((String) p[0], p[1]);
        return form;
    }
}
