/*
 * Carries one track as MainActivity builds it from a row of the music array: name, cover URL and
 * audio URL as given, then the lock flag parsed from text. Only the lock flag and the two view
 * states, selected and playing, can change, so unlocking a track or showing its playback updates
 * the same object in place.
 */
package com.leon.base.watch.model;

/**
 * A track with its cover; isVip 1 marks a track locked for users who are not VIP.
 */
public class Music {

    private String name;
    private String imageUrl;
    private String audioUrl;
    private int isVip;
    private boolean selected;
    private boolean playing;

    public Music(String name, String imageUrl, String audioUrl, int isVip) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        this.isVip = isVip;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
