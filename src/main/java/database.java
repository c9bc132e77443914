/**
 * Connection settings of database DB3: each is read from a system property, else from an
 * environment variable, else it takes its default.
 */
public class database {
    public static final String url = setting("db.url", "DB_URL", "jdbc:postgresql://10.0.2.2:5432/DB3");
    public static final String uname = setting("db.user", "DB_USER", "postgres");
    public static final String password = setting("db.password", "DB_PASSWORD", "");

    private static String setting(String property, String variable, String otherwise) {
        String value = System.getProperty(property, System.getenv(variable));
        return value != null ? value : otherwise;
    }
}
