/*
 * Builds one DNS record from a selected map of field values and sets it as the flow's DNS record
 * list.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.DNSRecord;
import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class SimpleDNSRecordEditor implements FieldEditor {

    private ValueSelector<LinkedHashMap<String, Object>> valueSelector;

    public SimpleDNSRecordEditor(ValueSelector<LinkedHashMap<String, Object>> valueSelector) {
        this.valueSelector = valueSelector;
    }

    @Override
    public Flow editFlow(Flow currFlow) {
        // The map must hold fqdn as a String and errorCode, recType and txId as Integer values. A
        // missing key passes null to the builder, and a value of another type throws
        // ClassCastException.
        LinkedHashMap<String, Object> m = valueSelector.select();
        DNSRecord r =
                DNSRecord.builder()
                        .fqdn((String) m.get("fqdn"))
                        .errorCode((Integer) m.get("errorCode"))
                        .recType((Integer) m.get("recType"))
                        .txId((Integer) m.get("txId"))
                        .build();
        // Any earlier DNS records on the flow are replaced by this single-element list.
        currFlow.setDnsRecords(Arrays.asList(r));
        return currFlow;
    }
}
