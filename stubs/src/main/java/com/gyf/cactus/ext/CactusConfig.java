// Stand-in for cactus (com.gyf.cactus): the keep-alive settings (notification, background sound, crash restart).
package com.gyf.cactus.ext;

public class CactusConfig {
    private String title = "", content = "", channelId = "cactus", channelName = "cactus";
    private long musicInterval;
    private int smallIcon, musicId;
    private boolean backgroundMusicEnabled, crashRestartUIEnabled;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public long getMusicInterval() {
        return musicInterval;
    }

    public void setMusicInterval(long millis) {
        musicInterval = millis;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(int icon) {
        smallIcon = icon;
    }

    public int getMusicId() {
        return musicId;
    }

    public void setMusicId(int rawId) {
        musicId = rawId;
    }

    public boolean getBackgroundMusicEnabled() {
        return backgroundMusicEnabled;
    }

    public void setBackgroundMusicEnabled(boolean enabled) {
        backgroundMusicEnabled = enabled;
    }

    public boolean getCrashRestartUIEnabled() {
        return crashRestartUIEnabled;
    }

    public void setCrashRestartUIEnabled(boolean enabled) {
        crashRestartUIEnabled = enabled;
    }
}
