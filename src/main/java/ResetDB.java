/*
 * Standalone program that deletes every row of HR.CUSTOMER, connecting with the url, uname and
 * password fields of the database class.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class ResetDB {
    public static void main(String[] args) throws SQLException {
        try {
            Class.forName("org.postgresql.Driver");
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        Connection connection = DriverManager.getConnection(database.url,database.uname, database.password);
        String query = "delete from \"HR\".\"CUSTOMER\"";
        // With auto-commit off, the deletion takes effect only at the commit below.
        connection.setAutoCommit(false);
        PreparedStatement st = connection.prepareStatement(query);
        st.execute();
        connection.commit();
        connection.close();
    }
}
