/*
 * Runs ApiRepositoryImpl against the local QR server loaded with the voucher stub. It checks the
 * phone lookup, the voucher download, the error for an unknown number and what reaches the device
 * log.
 */
package com.privemex.hack.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privemex.hack.QrServerRule;
import com.privemex.hack.data.api.json.CheckPhoneNumberJson;
import com.privemex.hack.data.api.json.VoucherJson;
import com.privemex.hack.data.repositories.ApiRepositoryImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryImplTest {
    /**
     * A new server starts before each test on a free port, and the qr.api.url property is cleared
     * after it.
     */
    @Rule public QrServerRule server = new QrServerRule();

    @Test
    public void findsTheTouristsOfAKnownPhoneAndLoadsTheirVoucher() {
        ApiRepositoryImpl repository = new ApiRepositoryImpl();
        // blockingFirst blocks until the first item arrives and rethrows an error as an exception.
        CheckPhoneNumberJson found = repository.checkPhoneNumber("+79165550123").blockingFirst();
        assertEquals("PETROV IVAN", found.getTourists().get(0).getName());

        VoucherJson voucher = repository.sendVoucherCode(found.getTourists().get(0).getVoucherId()).blockingFirst();
        assertEquals(2, voucher.getHotel_resort().size());
        // Index 2 is the third transportation entry of the stub voucher.
        assertEquals("No Transfer", voucher.getTransportation().get(2).getServiceDetailName());

        // an unknown number is answered with an error, so no tourist is stored
        assertTrue(repository.checkPhoneNumber("+70000000000").materialize().blockingFirst().isOnError());

        // the device log gets the request and response lines, not the bodies with personal data
        assertFalse(ShadowLog.getLogsForTag("OkHttp").isEmpty());
        // Every log line under that tag is checked for the tourist's name, which appears only in
        // the response bodies.
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("OkHttp")) assertFalse(line.msg, line.msg.contains("PETROV"));
    }
}
