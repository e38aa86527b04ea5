/*
 * Checks that the log-server database can be reached and used before installing. It builds
 * credentials from the logserver.* entries of a shared Properties object, tries a connection, then
 * runs a pre-install SQL script. Each stage records a pass/fail flag in that same object. A
 * failure sets its flag to true and throws ConfigException with a localized message.
 */
package com.welrizo.config.info.provider.system;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.info.provider.AbstractInfoProvider;
import com.welrizo.config.info.provider.util.database.SQLDetectUtils;
import com.welrizo.config.util.database.DBConfigUtil;
import com.welrizo.config.util.database.DBCredentials;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.wiffle.PolicyServerAPI;

import java.io.File;
import java.util.Properties;

public class DBCredentialsInfoProvider extends AbstractInfoProvider {

    private static final long serialVersionUID = 5669655490817251689L;

    @Override
    public Properties gather() throws ConfigException {
        // The properties come from the inherited map under "properties", so the flags written
        // below land in the object that other code already holds.
        Properties props = (Properties)map.get("properties");
        DBConfigUtil dbConfigUtil = new DBConfigUtil(getCredentials(props));
        String user = props.getProperty("logserver.username");
        String host = props.getProperty("logserver.server");
        String message = null;
        if (!dbConfigUtil.isCredentialsValid()) {
            // Only the exact lowercase string "true" picks the trusted-connection message, and the
            // property must be present for this call to work.
            if (props.getProperty("logserver.trusted").equals("true")) {
                message = Messages.getString("unableToConnectToSqlServerTrusted", host, user); //$NON-NLS-1$
            } else {
                message = Messages.getString("unableToConnectToSqlServer", host, user); //$NON-NLS-1$
            }
            // The flag is set before throwing, so a caller holding these properties can tell that
            // the connection stage failed.
            props.setProperty(SQLDetectUtils.DB_VERIFY_FAILED, String.valueOf(true));
            throw new ConfigException(message);
        }
        String sqlOutput = FileUtil.getWelrizoTempDir() + File.separator + "WelrizoPreInstallCheckOutput.txt"; //$NON-NLS-1$
        // This is reached only after a successful connection, and the script's output is written
        // to a file in the temp directory.
        if (!dbConfigUtil.hasValidSqlResult("PreInstallCheck.sql", sqlOutput)) {
            message = Messages.getString("unableToUseSqlServer");
            props.setProperty(SQLDetectUtils.REPORTER_PRE_INSTALL_FAILED, String.valueOf(true));
            throw new ConfigException(message);
        }
        // On success both flags become false, overwriting any true value left in the same
        // properties by an earlier failed attempt.
        props.setProperty(SQLDetectUtils.REPORTER_PRE_INSTALL_FAILED, String.valueOf(false));
        props.setProperty(SQLDetectUtils.DB_VERIFY_FAILED, String.valueOf(false));
        return props;
    }

    /**
     * The stored password is encrypted and is decrypted here. Boolean.parseBoolean ignores case,
     * and a missing or non-"true" trusted value gives false.
     */
    private DBCredentials getCredentials(final Properties props) {
        DBCredentials cred = new DBCredentials();
        cred.setMachineName(props.getProperty("logserver.server"));
        String clearPassword = PolicyServerAPI.blowfishDecrypt(props.getProperty("logserver.password"));
        cred.setPassword(clearPassword);
        cred.setTrusted(Boolean.parseBoolean(props.getProperty("logserver.trusted")));
        cred.setUserName(props.getProperty("logserver.username"));
        return cred;
    }
}
