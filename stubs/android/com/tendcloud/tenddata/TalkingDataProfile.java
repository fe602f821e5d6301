// Stand-in for TalkingData's TalkingDataProfile (com.talkingdata): the app only passes null.
package com.tendcloud.tenddata;

public class TalkingDataProfile {
}
