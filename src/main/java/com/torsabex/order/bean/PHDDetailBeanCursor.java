/*
 * Writes PHDDetailBean objects into ObjectBox. The Factory makes a cursor for a transaction, and
 * getId reads the id field through PHDDetailBean_. put spreads the thirteen properties across
 * three native collect calls. Property ids are copied once from PHDDetailBean_ into static fields.
 */
package com.torsabex.order.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PHDDetailBeanCursor extends Cursor<PHDDetailBean> {
    private static final PHDDetailBean_.PHDDetailBeanIdGetter
            ID_GETTER = PHDDetailBean_.__ID_GETTER;

    private final static int __ID_goodsCode = PHDDetailBean_.goodsCode.id;
    private final static int __ID_qty = PHDDetailBean_.qty.id;
    private final static int __ID_goodsName = PHDDetailBean_.goodsName.id;
    private final static int __ID_gdgid = PHDDetailBean_.gdgid.id;
    private final static int __ID_realQty = PHDDetailBean_.realQty.id;
    private final static int __ID_stkNum = PHDDetailBean_.stkNum.id;
    private final static int __ID_line = PHDDetailBean_.line.id;
    private final static int __ID_qpcstr = PHDDetailBean_.qpcstr.id;
    private final static int __ID_goodsCode2 = PHDDetailBean_.goodsCode2.id;
    private final static int __ID_createDate = PHDDetailBean_.createDate.id;
    private final static int __ID_isRepeat = PHDDetailBean_.isRepeat.id;
    private final static int __ID_isMain = PHDDetailBean_.isMain.id;

    public PHDDetailBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PHDDetailBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PHDDetailBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(PHDDetailBean entity) {
        // A null string gets property id 0, so its slot is skipped instead of storing a value.
        int __id1 = entity.goodsCode != null ? __ID_goodsCode : 0;
        int __id3 = entity.goodsName != null ? __ID_goodsName : 0;
        int __id7 = entity.stkNum != null ? __ID_stkNum : 0;
        int __id9 = entity.qpcstr != null ? __ID_qpcstr : 0;

        // Starts the put with id 0 and flag 1, carrying the four nullable strings from goodsCode
        // to qpcstr.
        collect400000(cursor, 0, 1, __id1, entity.goodsCode, __id3, entity.goodsName, __id7,
                entity.stkNum, __id9, entity.qpcstr);

        int __id10 = entity.goodsCode2 != null ? __ID_goodsCode2 : 0;
        int __id11 = entity.createDate != null ? __ID_createDate : 0;

        // Adds goodsCode2, createDate as epoch milliseconds, gdgid, line, both booleans as 1 or 0,
        // and qty; unused slots carry id 0.
        collect313311(cursor, 0, 0, __id10, entity.goodsCode2, 0, null, 0,
                null, 0, null, __id11, __id11 != 0 ? entity.createDate.getTime() : 0, __ID_gdgid,
                entity.gdgid, __ID_line, entity.line, __ID_isRepeat, entity.isRepeat ? 1 : 0,
                __ID_isMain, entity.isMain ? 1 : 0, 0, 0, 0, 0,
                __ID_qty, entity.qty);

        // This call passes the real id with flag 2, writes realQty and ends the put. The id it
        // returns goes back into entity.id, so a new object with id 0 picks up its assigned id.
        long id = entity.id = collect313311(cursor, entity.id, 2, 0, null, 0, null, 0, null, 0,
                null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_realQty, entity.realQty);

        return id;
    }

    static final class Factory implements CursorFactory<PHDDetailBean> {
        @Override
        public Cursor<PHDDetailBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PHDDetailBeanCursor(tx, cursor, boxStore);
        }
    }
}
