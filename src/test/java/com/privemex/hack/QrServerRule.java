package com.privemex.hack;

import org.junit.rules.ExternalResource;

import qrserver.QrServer;

/**
 * Starts the stand-in server on a free port and points the app's qr.api.url setting at it.
 */
public class QrServerRule extends ExternalResource {
    public QrServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the server choose a free port; url() then returns the address with that
        // port.
        server = new QrServer(0, "stubs/qr-server/voucher.json");
        server.start();
        System.setProperty("qr.api.url", server.url());
    }

    @Override
    protected void after() {
        // Cleared so a later test doesn't read the address of a server that has been stopped.
        System.clearProperty("qr.api.url");
        server.stop();
    }
}
