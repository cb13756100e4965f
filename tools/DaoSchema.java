/*
 * Builds two greenDAO schemas in memory, generates their Java sources into the directory named by
 * args[0], and then rewrites two of the generated DAOs. The main schema gets thirteen entities,
 * each with an id, a non-null userId, three non-null ints and a date; BookmarkEntity also gets
 * three more non-null ints. The cache schema holds CachedPage and SyncRecord in the app.cache
 * package, so their files land under app/cache. The rewrite must run after generateAll, because it
 * reads the files that generateAll has just written.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/** Runs greendao-generator at generate-sources: entities, DAOs, DaoMaster and DaoSession of the two schemas into args[0]. */
public class DaoSchema {
    public static void main(String[] args) throws Exception {
        Schema main = new Schema(1, "app.data.local.entity");
        for (String name : ("Book Bookmark Chapter Comment Download Favorite Highlight Note Progress ReadingRecord "
                + "SearchHistory Shelf Tag").split(" ")) {
            Entity e = main.addEntity(name + "Entity");
            e.addIdProperty();
            e.addLongProperty("userId").notNull();
            for (String p : new String[] {"timeType", "year", "month"}) e.addIntProperty(p).notNull();
            e.addDateProperty("time");
            if (name.equals("Bookmark")) {
                for (String p : new String[] {"bookCode", "chapterCode", "totalBookmarks"}) e.addIntProperty(p).notNull();
            }
        }
        Schema cache = new Schema("cache", 1, "app.cache");
        Entity page = cache.addEntity("CachedPage");
        // The DAO file becomes PageDao.java rather than CachedPageDao.java, which is the name the
        // rewrite loop below opens, so a change to one must be made in both.
        page.setClassNameDao("PageDao");
        page.addIdProperty();
        page.addLongProperty("ownerId").notNull();
        for (String p : new String[] {"date", "index", "key"}) page.addIntProperty(p).notNull();
        page.addDateProperty("dateProperty");
        Entity sync = cache.addEntity("SyncRecord");
        sync.addIdProperty();
        sync.addLongProperty("ownerId").notNull();
        sync.addLongProperty("key").notNull();

        Files.createDirectories(Path.of(args[0]));
        DaoGenerator generator = new DaoGenerator();
        generator.generateAll(main, args[0]);
        generator.generateAll(cache, args[0]);
        // the cache repositories name these Properties in lower case
        Pattern property = Pattern.compile("Property ([A-Z])");
        for (String dao : new String[] {"PageDao", "SyncRecordDao"}) {
            Path file = Path.of(args[0], "app/cache", dao + ".java");
            // Only the capital right after "Property " is lowered: "static Property OwnerId"
            // becomes "static Property ownerId", and "Property Id" becomes "Property id". "new
            // Property(" and "Properties" do not match, because neither has a space right after
            // "Property".
            Files.writeString(file, property.matcher(Files.readString(file))
                    .replaceAll(m -> "Property " + m.group(1).toLowerCase()));
        }
    }
}
