package com.welrizo.config.info.provider.system;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.provider.AbstractInfoProvider;
import com.welrizo.config.info.provider.util.database.SQLDetectUtils;

import java.util.Properties;

/**
 * Use the existing code in the SQLDetectUtils logic and fetch the properties required
 */
public class SqlServerInfoProvider extends AbstractInfoProvider {

    private static final long serialVersionUID = 5669655490817251689L;

    @Override
    public Properties gather() throws ConfigException {
        // The detector is itself a Properties object, so its detection results are returned
        // directly.
        SQLDetectUtils sqlDetectUtil = new SQLDetectUtils();
        sqlDetectUtil.detect();
        return sqlDetectUtil;
    }
}
