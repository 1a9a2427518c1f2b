/*
 * Holds a list of cover strings and an int position, both set once by the constructor and read
 * back through the two getters.
 */
package app.auction.room.cover;

import java.util.ArrayList;

public class CoverList {
    private ArrayList<String> oriCoverList;
    private int position;

    public CoverList(ArrayList<String> coverList, ArrayList<String> oriCoverList, int position) {
        this.oriCoverList = oriCoverList;
        this.position = position;
    }

    public ArrayList<String> getOriCoverList() {
        return oriCoverList;
    }

    public int getPosition() {
        return position;
    }
}
