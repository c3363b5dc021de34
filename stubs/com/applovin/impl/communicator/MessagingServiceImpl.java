package com.applovin.impl.communicator;

/** Stand-in for the AppLovin SDK's internal messaging service (an ad network not rebuilt here), with the R8-named static d that
 * delivers a message; there are no subscribers, so it does nothing. */
public final class MessagingServiceImpl {
  public static void d(CommunicatorMessageImpl message) {}
}
