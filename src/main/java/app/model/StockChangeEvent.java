/*
 * Carries one goods item's id and its adjusted stock numbers to subscribers; the constructor
 * copies each argument, unchanged, into the public field of the same name.
 */
package app.model;

/**
 * Posted after the stock limits of one goods were adjusted.
 */
public class StockChangeEvent {
    public String gid;
    public int lowinv, highinv, curKucun, proposenum, lowandhighshow, kucunshow;

    public StockChangeEvent(String gid, int lowinv, int highinv, int curKucun, int proposenum,
                            int lowandhighshow, int kucunshow) {
        this.gid = gid;
        this.lowinv = lowinv;
        this.highinv = highinv;
        this.curKucun = curKucun;
        this.proposenum = proposenum;
        this.lowandhighshow = lowandhighshow;
        this.kucunshow = kucunshow;
    }
}
