/*
 * Defines a generic one-way mapper from E to R, where only convertOne must be written and every
 * other method has a default. The convertWithN defaults call the next lower one they know and drop
 * the last argument, so by default every extra argument is ignored and the result equals
 * convertOne. The list defaults hand off to EntityMapperHelper, which loops over the input and
 * calls back into the mapper, so an override of convertOne or convertWithN also changes the
 * matching list method.
 */
package app.mapping3

interface EntityMapper<E, R> {

    fun convertOne(entity: E): R
    fun convertWith1(entity: E, arg: Any?): R = convertOne(entity)
    fun convertWith2(entity: E, arg0: Any?, arg1: Any?): R = convertWith1(entity, arg0)

    fun convertWith3(entity: E, arg0: Any?, arg1: Any?, arg2: Any?): R = convertWith2(entity, arg0, arg1)
    /**
     * The interface has no convertWith4, so this default jumps to convertWith3 and drops arg3 and
     * arg4.
     */
    fun convertWith5(entity: E, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): R = convertWith3(entity, arg0, arg1, arg2)
    fun convertWith6(entity: E, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?): R = convertWith5(entity, arg0, arg1, arg2, arg3, arg4)
    /**
     * The interface has no convertWith7, so this default goes straight to convertWith6 and drops
     * the last two arguments.
     */
    fun convertWith8(entity: E, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?): R = convertWith6(entity, arg0, arg1, arg2, arg3, arg4, arg5)

    fun convertAll(entities: List<E>): List<R> = EntityMapperHelper.convertAll(this, entities)
    fun convertAllWith1(entities: List<E>, arg: Any?): List<R> = EntityMapperHelper.convertAllWith1(this, entities, arg)
    fun convertAllWith2(entities: List<E>, arg0: Any?, arg1: Any?): List<R> = EntityMapperHelper.convertAllWith2(this, entities, arg0, arg1)

    fun convertAllWith3(entities: List<E>, arg0: Any?, arg1: Any?, arg2: Any?): List<R> = EntityMapperHelper.convertAllWith3(this, entities, arg0, arg1, arg2)
    fun convertAllWith5(entities: List<E>, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): List<R> = EntityMapperHelper.convertAllWith5(this, entities, arg0, arg1, arg2, arg3, arg4)
    fun convertAllWith8(entities: List<E>, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?): List<R> = EntityMapperHelper.convertAllWith8(this, entities, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7)
    /**
     * Each list method preallocates a list of the input size, converts the elements in input
     * order, and returns a new mutable list; an empty input gives an empty list, and an exception
     * from any element stops the whole call.
     */
    object EntityMapperHelper {
        fun <E, R> convertAll(mapper: EntityMapper<E, R>, entities: List<E>): List<R> {
            val list: MutableList<R> = ArrayList(entities.size)
            for (entity in entities) {
                val converted = mapper.convertOne(entity)
                list.add(converted)
            }
            return list
        }
        // Only forwards to the mapper and adds no behaviour of its own.
        fun <E, R> convertOne(mapper: EntityMapper<E, R>, entity: E): R {
            return mapper.convertOne(entity)
        }
        // The same argument is passed to every element.
        fun <E, R> convertAllWith1(mapper: EntityMapper<E, R>, entities: List<E>, arg: Any?): List<R> {
            val list: MutableList<R> = ArrayList(entities.size)
            for (entity in entities) {
                val converted = mapper.convertWith1(entity, arg)
                list.add(converted)
            }
            return list
        }
        fun <E, R> convertAllWith2(mapper: EntityMapper<E, R>, entities: List<E>, arg1: Any?, arg2: Any?): List<R> {
            val list: MutableList<R> = ArrayList(entities.size)
            for (entity in entities) {
                val converted = mapper.convertWith2(entity, arg1, arg2)
                list.add(converted)
            }
            return list
        }
        fun <E, R> convertAllWith3(mapper: EntityMapper<E, R>, entities: List<E>, a0: Any?, a1: Any?, a2: Any?): List<R> {
            val list: MutableList<R> = ArrayList(entities.size)
            for (entity in entities) {
                val converted = mapper.convertWith3(entity, a0, a1, a2)
                list.add(converted)
            }
            return list
        }
        fun <E, R> convertAllWith5(mapper: EntityMapper<E, R>, entities: List<E>, a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?): List<R> {
            val list: MutableList<R> = ArrayList(entities.size)
            for (entity in entities) {
                val converted = mapper.convertWith5(entity, a0, a1, a2, a3, a4)
                list.add(converted)
            }
            return list
        }
        // Calls the mapper's convertWith8, so an implementation that overrides convertWith8
        // controls how each element is converted.
        fun <E, R> convertAllWith8(mapper: EntityMapper<E, R>, entities: List<E>, a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?): List<R> {
            val list: MutableList<R> = ArrayList(entities.size)
            for (entity in entities) {
                val converted = mapper.convertWith8(entity, a0, a1, a2, a3, a4, a5, a6, a7)
                list.add(converted)
            }
            return list
        }
    }
}
