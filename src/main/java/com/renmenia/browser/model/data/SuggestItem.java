/*
 * Pairs a suggestion word with an int type code. Both stay unset (0 and null) until their setters
 * run.
 */
package com.renmenia.browser.model.data;

public class SuggestItem {
    private int type;
    private String word;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

}
