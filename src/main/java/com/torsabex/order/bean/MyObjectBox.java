/*
 * Builds the ObjectBox model for one entity, PHDDetailBean. builder() encodes the model through
 * getModel and registers PHDDetailBean_, so boxes of that entity can be opened. getModel records
 * the last entity, index and relation ids, then buildEntityPHDDetailBean declares the thirteen
 * properties. Each id and uid pair must match PHDDetailBean_, because the store identifies the
 * entity and its properties by them.
 */
package com.torsabex.order.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(PHDDetailBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(1, 2169925926973178977L);
        // Zero ids here mean the model declares no indexes and no relations.
        modelBuilder.lastIndexId(0, 0);
        modelBuilder.lastRelationId(0, 0);
        buildEntityPHDDetailBean(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityPHDDetailBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PHDDetailBean");
        // lastPropertyId names the highest property, isMain with id 13, so a new property would
        // take id 14.
        entityBuilder.id(1, 2169925926973178977L).lastPropertyId(13, 3080539656755039173L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9022007367874985820L).flags(1);
        entityBuilder.property("goodsCode", 9).id(2, 1447722501094059700L);
        entityBuilder.property("qty", 8).id(3, 6051375909243848068L).flags(4);
        entityBuilder.property("goodsName", 9).id(4, 1557490488139661351L);
        entityBuilder.property("gdgid", 5).id(5, 4589798580409598203L).flags(4);
        entityBuilder.property("realQty", 8).id(6, 5532378253778153175L).flags(4);
        entityBuilder.property("stkNum", 9).id(7, 6240140593830898408L);
        entityBuilder.property("line", 5).id(8, 1779467992629776765L).flags(4);
        entityBuilder.property("qpcstr", 9).id(9, 552744283941275627L);
        entityBuilder.property("goodsCode2", 9).id(10, 865097435838807286L);
        entityBuilder.property("createDate", 10).id(11, 5376246691526237302L);
        entityBuilder.property("isRepeat", 1).id(12, 6585412037147077886L).flags(4);
        entityBuilder.property("isMain", 1).id(13, 3080539656755039173L).flags(4);
        entityBuilder.entityDone();
    }
}
