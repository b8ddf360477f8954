/*
 * Shared mod identifiers and the one logger other classes use; fireException logs any throwable at
 * error level with its stack trace.
 */
package ru.ac.renbeto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "renbeto";
    public static final String MOD_NAME = "RenbeTo";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    public static void fireException(Throwable ex) {
        LOG.error("Exception occured.", ex);
    }
}
