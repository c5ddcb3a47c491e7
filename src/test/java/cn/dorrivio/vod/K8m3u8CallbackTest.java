package cn.dorrivio.vod;

import static org.junit.Assert.assertEquals;

import cn.dorrivio.vod.utils.entity.K8m3u8Callback;

import org.junit.Test;

/** The Kotlin callback, implemented and called from Java. */
public class K8m3u8CallbackTest {
    @Test
    public void handsOnTheNewUrl() {
        StringBuilder got = new StringBuilder();
        K8m3u8Callback callback = got::append;
        callback.invoke("http://127.0.0.1:8765/index.m3u8");
        assertEquals("http://127.0.0.1:8765/index.m3u8", got.toString());
    }
}
