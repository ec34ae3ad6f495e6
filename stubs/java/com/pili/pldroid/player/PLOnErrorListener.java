// Stand-in for the Qiniu PLDroid player SDK (host live playback service): playback error callback.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_IO_ERROR = -3;

    boolean onError(int errorCode);
}
