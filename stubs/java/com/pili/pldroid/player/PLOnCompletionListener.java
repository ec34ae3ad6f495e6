// Stand-in for the Qiniu PLDroid player SDK (host live playback service): end-of-stream callback.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
