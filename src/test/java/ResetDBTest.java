/*
 * Checks that ResetDB.main empties HR.CUSTOMER: it inserts two customer rows through the test
 * connection, runs ResetDB.main, then expects the table to hold no rows.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

class ResetDBTest {
    @Test
    void deletesEveryCustomer() throws Exception {
        try (Connection c = LoginFrameTest.connect()) {
            c.createStatement().execute("INSERT INTO \"HR\".\"CUSTOMER\" VALUES "
                    + "('a', 'A', '1234567890', 'p', 1, 'x', 'C'), ('b', 'B', '1234567890', 'p', 2, 'y', 'D')");
        }
        ResetDB.main(new String[0]);
        assertEquals(0, LoginFrameTest.rows().size());
    }
}
