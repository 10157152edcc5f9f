package com.wellelin.al8aleezonline.Models;

/**
 * One lesson of a series: its name, its number, its length as text ("00:00" or empty), and the
 * URL of its audio, which getIndex returns for playSong.
 */
public class Lesson {

    private String name;
    private int number;
    private String duration;
    private String index;

    public Lesson(String name, int number, String duration, String index) {
        this.name = name;
        this.number = number;
        this.duration = duration;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }
}
