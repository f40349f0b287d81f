/*
 * Describes PHDDetailBean to ObjectBox: the entity name and id, one Property per field, the id
 * property, the cursor factory and the id getter. MyObjectBox registers __INSTANCE, and
 * PHDDetailBeanCursor reads its property ids and id getter from here.
 */
package com.torsabex.order.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class PHDDetailBean_ implements EntityInfo<PHDDetailBean> {
    public static final Class<PHDDetailBean> __ENTITY_CLASS = PHDDetailBean.class;
    public static final String __DB_NAME = "PHDDetailBean";
    public static final String __ENTITY_NAME = "PHDDetailBean";
    /**
     * Must equal the entity id 1 given in MyObjectBox; getEntityId repeats it as a literal.
     */
    public static final int __ENTITY_ID = 1;
    public static final CursorFactory<PHDDetailBean> __CURSOR_FACTORY = new PHDDetailBeanCursor.Factory();

    public Class<PHDDetailBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "PHDDetailBean";
    }

    public String getDbName() {
        return __DB_NAME;
    }

    public int getEntityId() {
        return 1;
    }
    /**
     * __INSTANCE comes before the properties because each Property takes it in its constructor,
     * and static fields are set up in textual order.
     */
    public final static PHDDetailBean_ __INSTANCE = new PHDDetailBean_();
    /**
     * The arguments are position, property id, type and name; the true flag marks the id property,
     * whose db name is id.
     */
    public final static Property<PHDDetailBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property ids 1 to 13 follow the ids declared in MyObjectBox, while positions run from 0 to
     * 12.
     */
    public final static Property<PHDDetailBean> goodsCode = new Property<>(__INSTANCE, 1, 2, String.class, "goodsCode");

    public final static Property<PHDDetailBean> qty = new Property<PHDDetailBean>(__INSTANCE, 2, 3, double.class, "qty");

    public final static Property<PHDDetailBean> goodsName = new Property<>(__INSTANCE, 3, 4, String.class, "goodsName");

    public final static Property<PHDDetailBean> gdgid = new Property<PHDDetailBean>(__INSTANCE, 4, 5, int.class, "gdgid");

    public final static Property<PHDDetailBean> realQty = new Property<PHDDetailBean>(__INSTANCE, 5, 6, double.class, "realQty");

    public final static Property<PHDDetailBean> stkNum = new Property<>(__INSTANCE, 6, 7, String.class, "stkNum");

    public final static Property<PHDDetailBean> line = new Property<PHDDetailBean>(__INSTANCE, 7, 8, int.class, "line");

    public final static Property<PHDDetailBean> qpcstr = new Property<>(__INSTANCE, 8, 9, String.class, "qpcstr");

    public final static Property<PHDDetailBean> goodsCode2 = new Property<>(__INSTANCE, 9, 10, String.class, "goodsCode2");

    public final static Property<PHDDetailBean> createDate = new Property<>(__INSTANCE, 10, 11, Date.class, "createDate");

    public final static Property<PHDDetailBean> isRepeat = new Property<PHDDetailBean>(__INSTANCE, 11, 12, boolean.class, "isRepeat");

    public final static Property<PHDDetailBean> isMain = new Property<PHDDetailBean>(__INSTANCE, 12, 13, boolean.class, "isMain");

    /**
     * Listed in position order, from 0 to 12.
     */
    public final static Property<PHDDetailBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            goodsCode,
            qty,
            goodsName,
            gdgid,
            realQty,
            stkNum,
            line,
            qpcstr,
            goodsCode2,
            createDate,
            isRepeat,
            isMain
    };

    /**
     * getIdProperty returns this field, which is the same object as id.
     */
    public final static Property<PHDDetailBean> __ID_PROPERTY = id;

    @Override
    public Property<PHDDetailBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<PHDDetailBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<PHDDetailBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final PHDDetailBeanIdGetter __ID_GETTER = new PHDDetailBeanIdGetter();

    @Override
    public IdGetter<PHDDetailBean> getIdGetter() {
        return __ID_GETTER;
    }

    static final class PHDDetailBeanIdGetter implements IdGetter<PHDDetailBean> {
        @Override
        public long getId(PHDDetailBean object) {
            // Returns the raw field, so an object that was never stored reports 0.
            return object.id;
        }
    }
}
