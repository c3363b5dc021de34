package app.binding;

import java.util.ArrayList;
import java.util.List;

import common.CompositeBuilder;
import common.TaggedValue;
import rtsp.RtspClientCore;
import rtsp.RtspResponseData;

/**
 * Stand-in for ExoPlayer's package-private RtspClient.MessageListener (its client and the handlers
 * of DESCRIBE, OPTIONS, PAUSE, PLAY and SETUP answers): each answer is kept in order in
 * {@link #responses}; the next request of the session is not sent.
 */
public final class RtspMessageHandler {
  public final RtspClientCore client;
  public final List<Object> responses = new ArrayList<>();

  public RtspMessageHandler(RtspClientCore client) {
    this.client = client;
  }

  public void onDescribeResponse(RtspResponseData response) {
    responses.add(response);
  }

  public void onOptionsResponse(CompositeBuilder response) {
    responses.add(response);
  }

  public void onEmptyResponse() {
    responses.add(null);
  }

  public void onPlayResponse(RtspResponseData response) {
    responses.add(response);
  }

  public void onSetupResponse(TaggedValue response) {
    responses.add(response);
  }
}
