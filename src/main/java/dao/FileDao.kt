package dao

import app.model.TextSizeConfig

/** The preview's store of the common settings (text sizes): read the one row, or write it. */
interface FileDao {
    suspend fun fetchConfig(): TextSizeConfig?

    suspend fun saveConfig(config: TextSizeConfig)
}
