package app.dao;

import adapter.EntityInsertionAdapter;
import converter.ArrayListConverter;
import dates.MediaFiles;
import room.DatabaseConfiguration;

public final class StatusDao {
    public final MediaFiles dateConverter = new MediaFiles();
    public final DatabaseConfiguration database;
    public final StatusEntityAdapter deleteAdapter;
    public final EntityInsertionAdapter insertAdapter;
    public final ArrayListConverter listConverter = new ArrayListConverter();
    public final StatusEntityAdapter updateAdapter;

    /**
     * Field initializers run before this body, so dateConverter and listConverter already exist
     * when the adapters receive this. Ids 0 and 1 make the delete and update adapters.
     */
    public StatusDao(DatabaseConfiguration databaseConfiguration) {
        this.database = databaseConfiguration;
        this.insertAdapter = new EntityInsertionAdapter(this, databaseConfiguration, 9);
        this.deleteAdapter = new StatusEntityAdapter(this, databaseConfiguration, 0);
        this.updateAdapter = new StatusEntityAdapter(this, databaseConfiguration, 1);
    }
}
