/*
 * Replaces a flow's DNS records with a single record whose FQDN comes from the selector and whose
 * error code, record type and transaction id are zero.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.DNSRecord;
import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

import java.util.Arrays;

public class DNSRecFqdnEditor implements FieldEditor {
    private ValueSelector<String> valueSelector;

    public DNSRecFqdnEditor(ValueSelector<String> vSelector) {
        valueSelector = vSelector;
    }
    @Override
    public Flow editFlow(Flow currFlow) {
        String fqdn = valueSelector.select();
        DNSRecord r = DNSRecord.builder()
                .fqdn(fqdn)
                .errorCode(0)
                .recType(0)
                .txId(0)
                .build();
        // Any earlier records on the flow are dropped, and Arrays.asList gives a fixed-size list,
        // so adding to it later throws UnsupportedOperationException.
        currFlow.setDnsRecords(Arrays.asList(r));
        return currFlow;
    }
}
