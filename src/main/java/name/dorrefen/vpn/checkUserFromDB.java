/*
 * Checks a username and password, passed as the two arguments, against a local MySQL table and
 * prints "0" if a matching row's expiry date is still ahead, else "1". Every reached exit uses
 * status 0, so callers read the printed digit.
 */
package name.dorrefen.vpn;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class checkUserFromDB {
	private static Logger logger = Logger.getLogger(checkUserFromDB.class);

	// Prints "0" when the user is valid and not expired, "1" otherwise.
	public static void main(String[] params) throws IOException,
			ClassNotFoundException, SQLException {
		// Any other argument count prints "1" without touching the database.
		if (params.length != 2) {
			System.out.print("1");
			System.exit(0);
			return;
		}

		String username = params[0];
		String password = params[1];

		// Only the username is logged; the password appears as asterisks.
		logger.info("Login Seesion: Username[" + username + "] Password["
				+ "***" + "]");

		Connection connection = null;
		PreparedStatement preparedStatement = null;
		String driverName = "com.mysql.jdbc.Driver";
		String dbUser = "openvpn";
		String dbPasswd = "<DB_PASSWORD>";
		String url = "jdbc:mysql://127.0.0.1:3306/openvpn";

		Class.forName(driverName);
		connection = DriverManager.getConnection(url, dbUser, dbPasswd);

		// Both values are bound as parameters; exdate must be later than the database's current
		// time.
		String sqlStr = "select * from vpnuser where username = ? and password = ? and exdate > sysdate()";
		preparedStatement = connection.prepareStatement(sqlStr);
		preparedStatement.setString(1, username);
		preparedStatement.setString(2, password);

		ResultSet resultSet = preparedStatement.executeQuery();
		// One matching row suffices.
		if (resultSet.next()) {
			System.out.print("0");
			logger.info("[" + username + "] Login Success!");
		} else {
			System.out.print("1");
			logger.info("[" + username + "] Login Fail!");
		}

		resultSet.close();
		preparedStatement.close();
		connection.close();

		System.exit(0);
	}
}
