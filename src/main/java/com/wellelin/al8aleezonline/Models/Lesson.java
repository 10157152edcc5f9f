/*
 * Holds one lesson's name, number, duration text and audio URL, all set in the constructor; there
 * are no setters, and only the name and URL can be read back.
 */
package com.wellelin.al8aleezonline.Models;

/**
 * One lesson of a series: its name, its number, its length as text ("00:00" or empty), and the
 * URL of its audio, which getUrl returns for playSong.
 */
public class Lesson {

    private String name;
    private int number;
    private String duration;
    private String url;

    public Lesson(String name, int number, String duration, String url) {
        this.name = name;
        this.number = number;
        this.duration = duration;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
