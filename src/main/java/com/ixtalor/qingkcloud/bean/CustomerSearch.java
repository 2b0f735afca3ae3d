package com.ixtalor.qingkcloud.bean;

/**
 * A hot search word. grade is the server's heat of the word (a number, higher is hotter); the
 * search page sorts by it and keeps the word's size class in hotGrade.
 */
public class CustomerSearch implements Comparable<CustomerSearch> {
    private String hotWords;
    private String grade;
    private String hotGrade;

    public String getHotWords() {
        return hotWords;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getHotGrade() {
        return hotGrade;
    }

    public void setHotGrade(String hotGrade) {
        this.hotGrade = hotGrade;
    }

    /** Coolest first: by the numeric grade. */
    @Override
    public int compareTo(CustomerSearch another) {
        // grade must be a decimal integer, or parseInt throws. The order is ascending, so after a
        // sort the hottest words are at the end.
        return Integer.compare(Integer.parseInt(grade), Integer.parseInt(another.grade));
    }
}
