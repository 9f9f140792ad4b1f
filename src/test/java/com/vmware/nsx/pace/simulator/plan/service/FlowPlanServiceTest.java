/*
 * End-to-end tests of FlowPlanService. Each test builds a spec as JSON from small helpers, reads
 * it and the datacenter config of DFWRuleSelectorTest through Jackson, and checks the fields of
 * the generated flows. The run time is pinned to RUN_TIME so run-relative times can be compared
 * exactly, while day-relative times are checked against the current date. Most helpers use a LIST
 * generator with a SEQUENTIAL selector, so the n-th flow takes the n-th element of every list, and
 * the lists read down in step across fields.
 */
package com.vmware.nsx.pace.simulator.plan.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.nsx.pace.framework.model.IpMask;
import com.vmware.nsx.pace.simulator.DNSRecord;
import com.vmware.nsx.pace.simulator.DatacenterConfig;
import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.VirtualMachine;
import com.vmware.nsx.pace.simulator.plan.controller.FlowDescriptor;
import com.vmware.nsx.pace.simulator.plan.controller.FlowSpecification;
import com.vmware.nsx.pace.simulator.plan.controller.GlobalSpecMetadata;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class FlowPlanServiceTest {

    static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * A fixed run time of 1,000,000 seconds after the epoch, so run-relative times are known in
     * advance.
     */
    static final long RUN_TIME = 1_000_000L;
    static final String WEB = "00000000-0000-0000-0000-000000000001";
    static final String DB = "00000000-0000-0000-0000-000000000002";

    /** Reads the spec and the config as the start does, and generates every descriptor's flows. */
    static List<Flow> generate(String specJson) throws Exception {
        return generate(specJson, DFWRuleSelectorTest.CONFIG);
    }

    static List<Flow> generate(String specJson, String configJson) throws Exception {
        FlowSpecification specification = MAPPER.readValue(specJson, FlowSpecification.class);
        DatacenterConfig config = MAPPER.readValue(configJson, DatacenterConfig.class);
        GlobalSpecMetadata metadata = GlobalSpecMetadata.builder().globalSimulatorRunTimeInEpochSecond(RUN_TIME).build();
        FlowPlanService service = new FlowPlanService();
        List<Flow> flows = new ArrayList<>();
        for (FlowDescriptor descriptor : specification.getDescriptors()) {
            flows.addAll(service.generateFlows(service.createFlowPlan(descriptor, metadata), config));
        }
        return flows;
    }

    /**
     * Builds one descriptor's JSON. Fields are joined with commas, so passing none gives an empty
     * field list.
     */
    static String descriptor(int numberOfFlows, String... fields) {
        return "{\"numberOfFlows\": " + numberOfFlows + ", \"fields\": [" + String.join(",", fields) + "]}";
    }

    /**
     * Wraps a single descriptor in a spec and uses the default config.
     */
    static List<Flow> flows(int numberOfFlows, String... fields) throws Exception {
        return generate("{\"descriptors\": [" + descriptor(numberOfFlows, fields) + "]}");
    }

    static String field(String editorType, String fieldName, String converterType, String selectorType, String value) {
        return "{\"editorType\": \"" + editorType + "\", \"fieldName\": \"" + fieldName + "\", \"converterType\": \""
                + converterType + "\", \"selectorType\": \"" + selectorType + "\", \"value\": " + value + "}";
    }

    /**
     * A field whose values are a literal JSON array, taken in order. The field name is left empty;
     * only GENERIC_FIELD, below, is given one.
     */
    static String list(String editorType, String elements) {
        return field(editorType, "", "NONE", "SEQUENTIAL", "{\"generatorType\": \"LIST\", \"elements\": " + elements + "}");
    }

    /**
     * Like list, but takes any generator JSON; the time generators use it.
     */
    static String generated(String editorType, String value) {
        return field(editorType, "", "NONE", "SEQUENTIAL", value);
    }

    /**
     * Reads epoch seconds as UTC; a null argument fails on unboxing.
     */
    static LocalDateTime utc(Long epochSecond) {
        return LocalDateTime.ofEpochSecond(epochSecond, 0, ZoneOffset.UTC);
    }

    @Test
    void eachDescriptorGivesItsOwnFlowsAndSequentialCycles() throws Exception {
        // Three flows over [1, 2] cycle to 1, 2, 1. The second descriptor gets its own plan and
        // selector, and an interval from 7 to 7 leaves RANDOM only the value 7.
        List<Flow> flows = generate("{\"descriptors\": [" + descriptor(3, list("DST_PORT", "[1, 2]")) + ","
                + descriptor(2, field("DST_PORT", "", "NONE", "RANDOM", "{\"generatorType\": \"INTERVAL\", \"start\": 7, \"end\": 7}"))
                + "]}");
        assertEquals(List.of(1, 2, 1, 7, 7), flows.stream().map(Flow::getDstPort).collect(Collectors.toList()));
    }

    @Test
    void vmEditorsTakeRulesFromTheConfig() throws Exception {
        // Flow i takes the i-th port, source VM and destination VM. DST_PORT comes first, so the
        // port is already on the flow when the VM fields are applied. The four pairs are web to db
        // on 80 (rule 1 allows), web to db on 22 (rule 2 drops), app to db on 22, and app to web
        // on 80.
        List<Flow> flows = flows(4, list("DST_PORT", "[80, 22, 22, 80]"),
                list("SRC_VM", "[\"web\", \"web\", \"app\", \"app\"]"), list("DST_VM", "[\"db\", \"db\", \"db\", \"web\"]"));

        Flow allowed = flows.get(0);
        assertEquals(WEB, allowed.getSrcComputeUUID());
        assertEquals("192.0.2.2", allowed.getDstIp());
        // A matched rule of the VM's own is not a default rule, so its type stays
        // DEFAULT_RULE_INVALID.
        assertEquals(List.of(1L, 1L), List.of(allowed.getSrcRuleId(), allowed.getDstRuleId()));
        assertEquals(Flow.DefaultRuleType.DEFAULT_RULE_INVALID, allowed.getSrcRuleType());
        assertEquals(List.of(1L, 0L, 1L, 0L), counts(allowed));
        assertEquals(Flow.RecordType.RECORD_TYPE_INACTIVE, allowed.getDstRecType());

        Flow sourceDrop = flows.get(1);
        // When the source drops, only the source drop count is set, while both record types read
        // DROP.
        assertEquals(List.of(2L, 2L), List.of(sourceDrop.getSrcRuleId(), sourceDrop.getDstRuleId()));
        assertEquals(List.of(0L, 1L, 0L, 0L), counts(sourceDrop));
        assertEquals(Flow.RecordType.RECORD_TYPE_DROP, sourceDrop.getSrcRecType());
        assertEquals(Flow.RecordType.RECORD_TYPE_DROP, sourceDrop.getDstRecType());

        Flow destinationDrop = flows.get(2);
        // app is in no group, so its source side takes rule 9, typed DEFAULT_RULE_L4, and allows.
        // The destination still matches rule 2 and drops.
        assertEquals(List.of(9L, 2L), List.of(destinationDrop.getSrcRuleId(), destinationDrop.getDstRuleId()));
        assertEquals(Flow.DefaultRuleType.DEFAULT_RULE_L4, destinationDrop.getSrcRuleType());
        assertEquals(Flow.DefaultRuleType.DEFAULT_RULE_INVALID, destinationDrop.getDstRuleType());
        assertEquals(List.of(1L, 0L, 0L, 1L), counts(destinationDrop));
        assertEquals(Flow.RecordType.RECORD_TYPE_INACTIVE, destinationDrop.getSrcRecType());
        assertEquals(Flow.RecordType.RECORD_TYPE_DROP, destinationDrop.getDstRecType());

        Flow byDefault = flows.get(3);
        // Neither app as a source nor web as a destination has a rule of its own, so both sides
        // fall back to rule 9 and allow.
        assertEquals(List.of(9L, 9L), List.of(byDefault.getSrcRuleId(), byDefault.getDstRuleId()));
        assertEquals(Flow.DefaultRuleType.DEFAULT_RULE_L4, byDefault.getDstRuleType());
        assertEquals(List.of(1L, 0L, 1L, 0L), counts(byDefault));

        // No default rule in the config: a side without a rule of its own has none and allows.
        Flow noRule = generate("{\"descriptors\": [" + descriptor(1, list("DST_PORT", "[80]"),
                list("SRC_VM", "[\"web\"]"), list("DST_VM", "[\"app\"]")) + "]}", DFWRuleSelectorTest.NO_DEFAULT).get(0);
        // The source lookup does not depend on the destination: web at port 80 still gets rule 1,
        // although app is not in g-db.
        assertEquals(1L, noRule.getSrcRuleId());
        assertNull(noRule.getDstRuleId());
        assertEquals(Flow.DefaultRuleType.DEFAULT_RULE_INVALID, noRule.getDstRuleType());
        assertEquals(List.of(1L, 0L, 1L, 0L), counts(noRule));

        // A VM id missing from the config fails the whole generation, and the message carries the
        // id.
        RuntimeException missing = assertThrows(RuntimeException.class,
                () -> flows(1, list("DST_PORT", "[80]"), list("SRC_VM", "[\"nope\"]")));
        assertTrue(missing.getMessage().contains("nope"));
    }

    /**
     * The order is source allow, source drop, destination allow, destination drop.
     */
    static List<Long> counts(Flow flow) {
        return List.of(flow.getSrcAllowCount(), flow.getSrcDropCount(), flow.getDstAllowCount(), flow.getDstDropCount());
    }

    @Test
    void timesRelativeToTheRun() throws Exception {
        // Offsets are added to the run time, so 10 and 20 give RUN_TIME + 10 and RUN_TIME + 20.
        Flow interval = flows(1, generated("START_END_INTERVAL",
                "{\"generatorType\": \"GLOBAL_RELATIVE_START_END_LIST\", \"relativeIntervals\": [{\"start\": 10, \"end\": 20}]}")).get(0);
        assertEquals(List.of(RUN_TIME + 10, RUN_TIME + 20), List.of(interval.getStartTime(), interval.getEndTime()));

        // Starts step through 5 and 6, then wrap back to 5. Each end is its start plus 10, so the
        // first flow ends at RUN_TIME + 15.
        List<Flow> range = flows(3, generated("START_END_EPOCH_RANGE",
                "{\"generatorType\": \"RELATIVE_FLOW_TIME_INTERVAL\", \"globalRelativeStart\": 5, \"globalRelativeEnd\": 6}"));
        assertEquals(List.of(RUN_TIME + 5, RUN_TIME + 6, RUN_TIME + 5),
                range.stream().map(Flow::getStartTime).collect(Collectors.toList()));
        assertEquals(RUN_TIME + 15, range.get(0).getEndTime());

        // An interval whose end equals its start is rejected, and so is a range whose end comes
        // before its start.
        assertThrows(IllegalArgumentException.class, () -> flows(1, generated("START_END_INTERVAL",
                "{\"generatorType\": \"GLOBAL_RELATIVE_START_END_LIST\", \"relativeIntervals\": [{\"start\": 20, \"end\": 20}]}")));
        assertThrows(IllegalArgumentException.class, () -> flows(1, generated("START_END_EPOCH_RANGE",
                "{\"generatorType\": \"RELATIVE_FLOW_TIME_INTERVAL\", \"globalRelativeStart\": 6, \"globalRelativeEnd\": 5}")));
    }

    @Test
    void timesRelativeToToday() throws Exception {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Setting today to 0 with relativeDays [-1] means the day before today.
        String yesterdayDate = "{\"generatorType\": \"RELATIVE_DATE_LIST\", \"today\": 0, \"relativeDays\": [-1]}";

        Flow startEnd = flows(1, generated("START_END_TIME", yesterdayDate)).get(0);
        assertEquals(yesterday, utc(startEnd.getStartTime()).toLocalDate());
        // START_END_TIME ends 10 seconds after the start.
        assertEquals(startEnd.getStartTime() + 10, startEnd.getEndTime());

        // Only the date of the random start is checked, because its time within the day varies.
        Flow randomInDay = flows(1, generated("RANDOM_START_TIME_FOR_DAY", yesterdayDate)).get(0);
        assertEquals(yesterday, utc(randomInDay.getStartTime()).toLocalDate());
        assertEquals(randomInDay.getStartTime() + 10, randomInDay.getEndTime());

        // hours [10] and mins [7] put the start at 10:07 on yesterday's date.
        Flow withTime = flows(1, generated("START_END_TIME", "{\"generatorType\": \"RELATIVE_DATE_LIST_WITH_TIME\", \"today\": 0,"
                + " \"relativeDays\": [-1], \"timesForEachDay\": {\"hours\": [10], \"mins\": [7]}}")).get(0);
        LocalDateTime start = utc(withTime.getStartTime());
        assertEquals(List.of(yesterday, 10, 7), List.of(start.toLocalDate(), start.getHour(), start.getMinute()));

        // Each entry gives a day offset plus wall-clock start and end times, so start and end land
        // on exactly those times of yesterday.
        Flow interval = flows(1, generated("START_END_INTERVAL", "{\"generatorType\": \"RELATIVE_START_END_LIST\", \"today\": 0,"
                + " \"relativeTimeIntervals\": [{\"day\": -1, \"interval\": {\"start\": {\"hour\": 1, \"minute\": 2, \"second\": 3},"
                + " \"end\": {\"hour\": 4, \"minute\": 5, \"second\": 6}}}]}")).get(0);
        assertEquals(yesterday.atTime(1, 2, 3), utc(interval.getStartTime()));
        assertEquals(yesterday.atTime(4, 5, 6), utc(interval.getEndTime()));

        // An empty relativeDays list is refused with this exact message; the date-with-time
        // generator refuses it too.
        IllegalArgumentException empty = assertThrows(IllegalArgumentException.class, () -> flows(1, generated("START_END_TIME",
                "{\"generatorType\": \"RELATIVE_DATE_LIST\", \"today\": 0, \"relativeDays\": []}")));
        assertEquals("Relative Days cannot be empty", empty.getMessage());
        assertThrows(IllegalArgumentException.class, () -> flows(1, generated("START_END_TIME",
                "{\"generatorType\": \"RELATIVE_DATE_LIST_WITH_TIME\", \"today\": 0, \"relativeDays\": []}")));
    }

    @Test
    void ipTagSetsThePublicMaskOfItsSide() throws Exception {
        // The "IP-Public: " prefix is stripped and sets PUBLIC on the mask of its side. In flow 1
        // the source IP is untagged, yet the source mask is PUBLIC, because the tagged
        // ORIGINAL_SRC_IP sets it.
        List<Flow> flows = flows(2, list("SRC_IP", "[\"IP-Public: 198.51.100.1\", \"198.51.100.2\"]"),
                list("DST_IP", "[\"198.51.100.3\", \"IP-Public: 198.51.100.4\"]"),
                list("ORIGINAL_SRC_IP", "[\"198.51.100.5\", \"IP-Public: 198.51.100.6\"]"));
        assertEquals("198.51.100.1", flows.get(0).getSrcIp());
        assertEquals(IpMask.PUBLIC, flows.get(0).getSrcIpMask());
        assertNull(flows.get(0).getDstIpMask());
        assertEquals("198.51.100.4", flows.get(1).getDstIp());
        assertEquals("198.51.100.6", flows.get(1).getOriginalSrcIp());
        assertEquals(IpMask.PUBLIC, flows.get(1).getDstIpMask());
        assertEquals(IpMask.PUBLIC, flows.get(1).getSrcIpMask());
    }

    @Test
    void genericFieldConvertsNamesToEnums() throws Exception {
        // GENERIC_FIELD sets the flow property named by fieldName. Each converter turns an enum
        // name into its constant, while NONE passes 42 through unchanged, and it lands as the long
        // 42L.
        Flow flow = flows(1, generic("protocol", "PROTOCOL", "\"PROTOCOL_UDP\""), generic("destIpType", "IP_TYPE", "\"IP_MCAST\""),
                generic("srcRecType", "RECORD_TYPE", "\"RECORD_TYPE_ACTIVE\""), generic("srcRxPackets", "NONE", "42")).get(0);
        assertEquals(Flow.ProtocolType.PROTOCOL_UDP, flow.getProtocol());
        assertEquals(Flow.IpType.IP_MCAST, flow.getDestIpType());
        assertEquals(Flow.RecordType.RECORD_TYPE_ACTIVE, flow.getSrcRecType());
        assertEquals(42L, flow.getSrcRxPackets());
    }

    static String generic(String fieldName, String converterType, String element) {
        // A one-element list, so the RANDOM selector can only pick that element.
        return field("GENERIC_FIELD", fieldName, converterType, "RANDOM",
                "{\"generatorType\": \"LIST\", \"elements\": [" + element + "]}");
    }

    @Test
    void dnsRecordsAndFqdn() throws Exception {
        // A JSON object element becomes a DNSRecord with all four values set.
        DNSRecord fromObject = flows(1, list("DNS_REC",
                "[{\"fqdn\": \"a.example\", \"errorCode\": 3, \"recType\": 1, \"txId\": 7}]")).get(0).getDnsRecords().get(0);
        assertEquals(List.of("a.example", 3, 1, 7),
                List.of(fromObject.getFqdn(), fromObject.getErrorCode(), fromObject.getRecType(), fromObject.getTxId()));

        // A bare name under DNS_REC_FQDN gives a record with 0 for error code, record type and
        // transaction id. FQDN fills the flow's separate fqdn list instead.
        Flow flow = flows(1, list("DNS_REC_FQDN", "[\"b.example\"]"), list("FQDN", "[\"c.example\"]")).get(0);
        DNSRecord fromFqdn = flow.getDnsRecords().get(0);
        assertEquals(List.of("b.example", 0, 0, 0),
                List.of(fromFqdn.getFqdn(), fromFqdn.getErrorCode(), fromFqdn.getRecType(), fromFqdn.getTxId()));
        assertEquals(List.of("c.example"), flow.getFqdn());
    }

    @Test
    void countersAndLists() throws Exception {
        // Sets every counter and list editor once with distinct values, so a swapped field would
        // show.
        Flow flow = flows(1, list("FW_SRC_ALLOW_COUNT", "[1]"), list("FW_SRC_DROP_COUNT", "[2]"),
                list("FW_DST_ALLOW_COUNT", "[3]"), list("FW_DST_DROP_COUNT", "[4]"), list("SRC_RX_BYTES", "[5]"),
                list("SRC_TX_BYTES", "[6]"), list("DST_RX_BYTES", "[7]"), list("DST_TX_BYTES", "[8]"),
                list("TCP_HANDSHAKE_ERROR", "[9]"), list("APP_ID", "[10]"), list("SRC_VM_UUID", "[\"u1\"]"),
                list("DST_VM_UUID", "[\"u2\"]"), list("PROTOCOL", "[\"PROTOCOL_TCP\"]"), list("DST_IP_TYPE", "[\"IP_UCAST\"]"),
                list("DST_PORT", "[443]"), list("ORIGINAL_SRC_PORT", "[[1000, 1001]]")).get(0);
        assertEquals(List.of(1L, 2L, 3L, 4L), counts(flow));
        assertEquals(List.of(5L, 6L, 7L, 8L),
                List.of(flow.getSrcRxBytes(), flow.getSrcTxBytes(), flow.getDstRxBytes(), flow.getDstTxBytes()));
        // TCP_HANDSHAKE_ERROR sets the incomplete-handshake count of both sides from one value.
        assertEquals(List.of(9, 9), List.of(flow.getSrcIncomplete3WHandshake(), flow.getDstIncomplete3WHandshake()));
        assertEquals(List.of(10), flow.getAppId());
        // Plain APP_ID leaves the mismatch flag at 0.
        assertEquals(0L, flow.getSrcAppPortMismatched());
        assertEquals(List.of("u1", "u2"), List.of(flow.getSrcComputeUUID(), flow.getDstComputeUUID()));
        assertEquals(Flow.ProtocolType.PROTOCOL_TCP, flow.getProtocol());
        assertEquals(Flow.IpType.IP_UCAST, flow.getDestIpType());
        assertEquals(443, flow.getDstPort());
        // A single element that is itself a JSON array becomes the whole port list.
        assertEquals(List.of(1000, 1001), flow.getOriginalSrcPorts());

        // SRC_PORT writes the original source ports as a one-element list. APP_ID_MISMATCH sets
        // the app id and marks both sides as mismatched.
        Flow mismatch = flows(1, list("SRC_PORT", "[5000]"), list("APP_ID_MISMATCH", "[11]")).get(0);
        assertEquals(List.of(5000), mismatch.getOriginalSrcPorts());
        assertEquals(List.of(11), mismatch.getAppId());
        assertEquals(List.of(1L, 1L), List.of(mismatch.getSrcAppPortMismatched(), mismatch.getDstAppPortMismatched()));
    }

    @Test
    void shortDetailsAndKey() throws Exception {
        // RUN_TIME + 10 is 1,000,010 seconds, which is 11 days, 13 h, 46 min and 50 s after the
        // epoch, so the expected start reads 13:46:50 and the end ten seconds later.
        String details = flows(1, generated("START_END_INTERVAL",
                "{\"generatorType\": \"GLOBAL_RELATIVE_START_END_LIST\", \"relativeIntervals\": [{\"start\": 10, \"end\": 20}]}"),
                list("SRC_IP", "[\"IP-Public: 198.51.100.1\"]"), list("DNS_REC_FQDN", "[\"b.example\"]")).get(0).getShortDetails();
        assertTrue(details.contains("START TIME : 1970-01-12T13:46:50\nEND TIME : 1970-01-12T13:47:00\nSRC IP : 198.51.100.1\n"), details);
        // Fields no editor touched show the placeholders set before the editors run.
        assertTrue(details.contains("PROTOCOL : PROTOCOL_INVALID\nDEST IP TYPE : IP_INVALID\n"), details);
        assertTrue(details.contains("SRC IP MASK : PUBLIC\n"), details);
        // The FQDN line prints the flow's DNS records, not its fqdn list.
        assertTrue(details.contains("FQDN : [DNSRecord(fqdn=b.example, errorCode=0, recType=0, txId=0)]"), details);

        // The key joins the source and destination VM addresses with a hyphen.
        Flow built = Flow.builder().srcVm(VirtualMachine.builder().ipAddress("192.0.2.1").build())
                .dstVm(VirtualMachine.builder().ipAddress("192.0.2.2").build()).build();
        assertEquals("192.0.2.1-192.0.2.2", built.getKey());
    }
}
