package com.applovin.impl.communicator;

/** Stand-in for the AppLovin SDK's internal communicator message (an ad network not rebuilt here); no message is ever sent. */
public class CommunicatorMessageImpl {
}
