/*
 * Validates the domain user name and password held in the shared properties by trying to
 * impersonate that user, through a validator built from the DRIVERPATH property. On failure it
 * throws ConfigException with a try-again message, and on success it returns the same properties
 * unchanged.
 */
package com.welrizo.config.info.provider.system;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.info.provider.AbstractInfoProvider;
import com.welrizo.installer.util.win32.ValidateDomainUser;

import java.util.Properties;

public class DomainLoginInfoProvider extends AbstractInfoProvider {

    private static final long serialVersionUID = 5669655490817251689L;

    @Override
    public Properties gather() throws ConfigException {
        Properties props = (Properties)map.get("properties");
        String driverpath = props.getProperty("DRIVERPATH");
        ValidateDomainUser validate = new ValidateDomainUser(driverpath);
        String user = props.getProperty("main.auth.domain.user");
        String pass = props.getProperty("main.auth.domain.password");
        //Validate the provided domain credentials
        if (!validate.impersonateDomainUser(user, pass)) {
            String message;
            //The username/password combination was not entered properly
            //Acquire message that tells the user to try again
            message = Messages.getString("0613.textTryAgain.text");
            // No flag is written to the properties here, so the exception is the only sign of
            // failure.
            throw new ConfigException(message);
        }
        return props;
    }
}
