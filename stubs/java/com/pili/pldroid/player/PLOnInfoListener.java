// Stand-in for the Qiniu PLDroid player SDK (host live playback service): playback info callback.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
