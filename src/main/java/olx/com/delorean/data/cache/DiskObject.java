/*
 * Stores one object of type T as a JSON file in a folder through the disk storage source, seeding
 * that file from the asset of the same folder and name when no file exists yet at construction.
 * getObject reads and deserializes the file on each call, with no in-memory copy, and falls back
 * to the subclass's createDefaultValue when the read gives null. saveObject serializes the object
 * and overwrites the file.
 */
package olx.com.delorean.data.cache;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import olx.com.delorean.data.utils.DiskStorageDataSource;

@Instrumented
public abstract class DiskObject<T> {
    private final Class<T> typeClass;
    private final String folder;
    private final String file;
    private final Gson gson;
    private final DiskStorageDataSource diskStorageDataSource;

    public DiskObject(Class<T> typeClass,
                      String folder,
                      String file,
                      Gson gson,
                      DiskStorageDataSource diskStorageDataSource) {
        this.typeClass = typeClass;
        this.folder = folder;
        this.file = file;
        this.gson = gson;
        this.diskStorageDataSource = diskStorageDataSource;

        // Runs from the constructor, so the fields above must already be assigned. An existing
        // file is never replaced. If the asset also reads as null, no file is written and
        // getObject returns the default value.
        loadDiskCache(diskStorageDataSource);
    }

    private void loadDiskCache(DiskStorageDataSource diskStorageDataSource) {
        boolean hasFile = diskStorageDataSource.hasFile(this.folder, this.file);

        if (!hasFile) {
            String json = diskStorageDataSource.readFromAsset(this.folder, this.file);
            if (json != null) {
                diskStorageDataSource.writeOnFile(this.folder, this.file, json);
            }
        }
    }

    public T getObject() {
        String json = diskStorageDataSource.readFromFile(folder, file);
        if (json == null) {
            return createDefaultValue();
        }
        Gson gson = this.gson;
        // The instanceof check is true for any non-null Gson, so deserialization goes through
        // GsonInstrumentation.fromJson with the same arguments.
        return !(gson instanceof Gson) ? gson.fromJson(json, typeClass) : GsonInstrumentation.fromJson(gson, json, typeClass);
    }

    public void saveObject(T object) {
        Gson gson = this.gson;
        String json = !(gson instanceof Gson) ? gson.toJson(object) : GsonInstrumentation.toJson(gson, object);
        diskStorageDataSource.writeOnFile(folder, file, json);
    }

    public abstract T createDefaultValue();
}
