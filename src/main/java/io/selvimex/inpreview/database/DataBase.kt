/*
 * Room database base class whose only accessor returns an AssetDao.
 */
package io.selvimex.inpreview.database

import androidx.room.RoomDatabase
import app.asset.db.AssetDao

abstract class DataBase : RoomDatabase() {

    abstract fun getDao(): AssetDao
}
