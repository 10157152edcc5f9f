/*
 * Four no-argument callbacks, one per playback control.
 */
package com.wellelin.al8aleezonline;

/**
 * What the notification's buttons ask of the player.
 */
public interface Playable {
    void onTrackPrev();

    void onTrackPlay();

    void onTrackPause();

    void onTrackNext();
}
