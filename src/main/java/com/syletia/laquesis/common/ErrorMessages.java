/*
 * Holds human-readable messages for a null config or context, a context that is not an
 * Application, and null server test, flag or data definitions.
 */
package com.syletia.laquesis.common;

public interface ErrorMessages {

    String configIsNull = "Config is null";
    String contextIsNull = "Context is null";
    String contextIsNotApplication = "Context isn't instance of Application";
    String testDefinitionIsNull = "Test definition from the server is null";
    String flagDefinitionIsNull = "Flag definition from the server is null";
    String testDataIsNull = "Test data from the server is null";
}
