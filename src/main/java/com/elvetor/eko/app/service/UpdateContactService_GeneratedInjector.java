/*
 * Declares one method that takes an UpdateContactService to have its dependencies injected.
 */
package com.elvetor.eko.app.service;

public interface UpdateContactService_GeneratedInjector {
    void injectUpdateContactService(UpdateContactService updateContactService);
}
