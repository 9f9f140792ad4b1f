/*
 * Holds one network flow record between a source and a destination: addresses, ports, rule ids and
 * types, allow and drop counts, packet and byte totals, handshake and mismatch counts, layer-7
 * context lists, DNS records and IP masks. FlowBuilder stages values, and its build passes every
 * one straight to the all-arguments constructor; the no-argument constructor plus setters is the
 * other route. Nothing is checked or copied on the way in, so lists stay shared with their
 * supplier and unset fields stay null, zero or false. getKey, getShortDetails and toString render
 * the state as text, and the first two need certain fields set.
 */
package com.vmware.nsx.pace.simulator;

import com.vmware.nsx.pace.framework.model.IpMask;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Mutable holder with no validation. Every field is package-visible and also exposed through a
 * getter and setter, so code in the same package can read or overwrite fields directly without
 * going through the accessors.
 */
public class Flow {

    /**
     * Marked deprecated, yet it is still the only input getKey reads on the source side, and
     * toString prints it. A Flow built without it therefore cannot produce a key.
     */
    @Deprecated
    VirtualMachine srcVm;
    /**
     * Addresses are kept as plain strings with no format check; getShortDetails prints them as
     * given and shows the text null when one is unset.
     */
    String srcIp;
    String originalSrcIp;
    String srcComputeUUID;
    @Deprecated
    VirtualMachine dstVm;
    String dstIp;
    String dstComputeUUID;
    String srcVifId;
    String dstVifId;
    int srcPort;

    /**
     * Stored by reference from the constructor, setter or builder, so later changes to the
     * caller's list show up in this flow and in toString.
     */
    List<Integer> originalSrcPorts;
    int dstPort;
    int srcVnicIndex;
    int dstVnicIndex;

    /**
     * Boxed so they may be null, but getShortDetails unboxes both and reads them as whole seconds
     * since the epoch in UTC. A null here makes that method throw NullPointerException.
     */
    Long startTime;
    Long endTime;

    /**
     * Boxed rule ids may stay null when not set; toString then prints null, and getShortDetails
     * does not show them at all.
     */
    Long srcRuleId;
    Long dstRuleId;

    RecordType srcRecType;
    RecordType dstRecType;

    /**
     * Enum-typed fields default to null, not to the enum's invalid constant, unless a caller sets
     * them explicitly.
     */
    ProtocolType protocol;
    DefaultRuleType srcRuleType;
    DefaultRuleType dstRuleType;
    IpType destIpType;

    // source stats
    long srcAllowCount;
    /**
     * Paired with srcAllowCount above; getShortDetails prints the pair as allow/drop, so 5 allowed
     * and 2 dropped appear as 5/2.
     */
    long srcDropCount;

    // destination stats
    long dstAllowCount;
    /**
     * Printed the same way for the destination side, on its own line after the source pair.
     */
    long dstDropCount;

    /**
     * Packet and byte totals for each side are carried through unchanged; getShortDetails leaves
     * them out, so only toString shows them.
     */
    long srcRxPackets;
    long srcTxPackets;

    long dstRxPackets;
    long dstTxPackets;

    long srcRxBytes;
    long srcTxBytes;

    long dstRxBytes;
    long dstTxBytes;

    /**
     * The handshake counters are int while the mismatch counters below are long. Field, getter,
     * setter, constructor parameter and builder all use the same width, so changing one width
     * means changing all five together.
     */
    int srcIncomplete3WHandshake;
    int dstIncomplete3WHandshake;

    long srcAppPortMismatched;
    long dstAppPortMismatched;

    /**
     * The field name itself starts with is, and the getter uses the same name. The setter is
     * setSrcL7RuleHit while the builder method is isSrcL7RuleHit, so a rename has to keep these
     * spellings and the matching Fields constant in step.
     */
    boolean isSrcL7RuleHit;
    boolean isDstL7RuleHit;

    /**
     * Context lists are held by reference and may be null; only toString prints them, using each
     * list's own toString.
     */
    List<Integer> appId;
    List<String> user;
    List<String> processContext;
    List<String> contextProfile;

    AlgFlowType algFlowType;
    AlgType algType;
    /**
     * Only toString shows this list. The line labelled FQDN in getShortDetails prints dnsRecords
     * instead.
     */
    List<String> fqdn;

    ComputeType computeType;
    /**
     * Must be non-null before getShortDetails is called, because that method calls toString on it
     * directly.
     */
    List<DNSRecord> dnsRecords;

    /**
     * Masks are appended as objects, so a null mask prints as null rather than failing.
     */
    IpMask srcIpMask;
    IpMask dstIpMask;

    public String getKey() {

        StringBuilder stringBuilder = new StringBuilder();
        // Both getters are called inside one chained expression, so a null source machine fails
        // before the destination is looked at.
        return stringBuilder.append(getSrcVm().getIpAddress()).append("-").append(getDstVm().getIpAddress()).toString();
    }

    /**
     * Builds a multi-line summary of a subset of fields, each written as LABEL : value. It starts
     * with a newline and ends every entry, including the last, with one. VM references, vif ids,
     * vNIC indexes, rule ids, packet and byte totals, and the context lists are left out.
     */
    public String getShortDetails() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        // ofEpochSecond treats startTime as seconds with zero nanoseconds in UTC, and
        // ISO_DATE_TIME prints it without an offset. A millisecond value passed here would be read
        // as seconds and show a year far in the future.
        sb.append("START TIME").append(" : ").append(
                LocalDateTime.ofEpochSecond(startTime, 0, ZoneOffset.UTC).format(DateTimeFormatter.ISO_DATE_TIME));
        sb.append("\n");
        // Same conversion as the start time. A null endTime fails here even when startTime was
        // set.
        sb.append("END TIME").append(" : ").append(
                LocalDateTime.ofEpochSecond(endTime, 0, ZoneOffset.UTC).format(DateTimeFormatter.ISO_DATE_TIME));
        sb.append("\n");
        sb.append("SRC IP").append(" : ").append(this.srcIp);
        sb.append("\n");
        sb.append("ORIGINAL SRC IP").append(" : ").append(this.originalSrcIp);
        sb.append("\n");
        sb.append("SRC VM ID").append(" : ").append(this.srcComputeUUID);
        sb.append("\n");
        sb.append("SRC PORT").append(" : ").append(this.srcPort);
        sb.append("\n");
        sb.append("DST IP").append(" : ").append(this.dstIp);
        sb.append("\n");
        sb.append("DST VM ID").append(" : ").append(this.dstComputeUUID);
        sb.append("\n");
        sb.append("DST PORT").append(" : ").append(this.dstPort);
        sb.append("\n");
        // name() is called on the enum, so a null protocol throws NullPointerException, while a
        // set value prints its constant, for example PROTOCOL_TCP.
        sb.append("PROTOCOL").append(" : ").append(this.protocol.name());
        sb.append("\n");
        // Same rule as the protocol line: destIpType must be set, and prints as IP_UCAST, IP_MCAST
        // and so on.
        sb.append("DEST IP TYPE").append(" : ").append(this.destIpType.name());
        sb.append("\n");
        sb.append("SRC ALLOW/DROP").append(" : ").append(this.srcAllowCount).append("/").append(this.srcDropCount);
        sb.append("\n");
        sb.append("DST ALLOW/DROP").append(" : ").append(this.dstAllowCount).append("/").append(this.dstDropCount);
        sb.append("\n");
        // append(Object) turns a null mask into the text null, unlike the enum lines above.
        sb.append("SRC IP MASK").append(" : ").append(this.srcIpMask);
        sb.append("\n");
        sb.append("DST IP MASK").append(" : ").append(this.dstIpMask);
        sb.append("\n");
        // Labelled FQDN but fed from dnsRecords through an explicit toString call, so a null list
        // throws here.
        sb.append("FQDN").append(" : ").append(this.dnsRecords.toString());
        sb.append("\n");
        return sb.toString();
    }

    /**
     * The builder's constructor is package-private, so outside this package this method is the
     * only way to get a FlowBuilder.
     */
    public static FlowBuilder builder () {
        return new FlowBuilder();
    }

    /**
     * Lists every field in declaration order through its getter. String concatenation turns null
     * references into null, so unlike getKey and getShortDetails it never fails on unset fields.
     */
    public String toString() {
        return "Flow(srcVm=" + this.getSrcVm() + ", srcIp=" + this.getSrcIp() +
                ", originalSrcIp=" + this.getOriginalSrcIp() + ", srcComputeUUID=" + this.getSrcComputeUUID() +
                ", dstVm=" + this.getDstVm() + ", dstIp=" + this.getDstIp() +
                ", dstComputeUUID=" + this.getDstComputeUUID() + ", srcVifId=" + this.getSrcVifId() +
                ", dstVifId=" + this.getDstVifId() + ", srcPort=" + this.getSrcPort() +
                ", originalSrcPorts=" + this.getOriginalSrcPorts() + ", dstPort=" + this.getDstPort() +
                ", srcVnicIndex=" + this.getSrcVnicIndex() + ", dstVnicIndex=" + this.getDstVnicIndex() +
                ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() +
                ", srcRuleId=" + this.getSrcRuleId() + ", dstRuleId=" + this.getDstRuleId() +
                ", srcRecType=" + this.getSrcRecType() + ", dstRecType=" + this.getDstRecType() +
                ", protocol=" + this.getProtocol() + ", srcRuleType=" + this.getSrcRuleType() +
                ", dstRuleType=" + this.getDstRuleType() + ", destIpType=" + this.getDestIpType() +
                ", srcAllowCount=" + this.getSrcAllowCount() + ", srcDropCount=" + this.getSrcDropCount() +
                ", dstAllowCount=" + this.getDstAllowCount() + ", dstDropCount=" + this.getDstDropCount() +
                ", srcRxPackets=" + this.getSrcRxPackets() + ", srcTxPackets=" + this.getSrcTxPackets() +
                ", dstRxPackets=" + this.getDstRxPackets() + ", dstTxPackets=" + this.getDstTxPackets() +
                ", srcRxBytes=" + this.getSrcRxBytes() + ", srcTxBytes=" + this.getSrcTxBytes() +
                ", dstRxBytes=" + this.getDstRxBytes() + ", dstTxBytes=" + this.getDstTxBytes() +
                ", srcIncomplete3WHandshake=" + this.getSrcIncomplete3WHandshake() +
                ", dstIncomplete3WHandshake=" + this.getDstIncomplete3WHandshake() +
                ", srcAppPortMismatched=" + this.getSrcAppPortMismatched() +
                ", dstAppPortMismatched=" + this.getDstAppPortMismatched() +
                ", isSrcL7RuleHit=" + this.isSrcL7RuleHit() + ", isDstL7RuleHit=" + this.isDstL7RuleHit() +
                ", appId=" + this.getAppId() + ", user=" + this.getUser() +
                ", processContext=" + this.getProcessContext() + ", contextProfile=" + this.getContextProfile() +
                ", algFlowType=" + this.getAlgFlowType() + ", algType=" + this.getAlgType() +
                ", fqdn=" + this.getFqdn() + ", computeType=" + this.getComputeType() + ", dnsRecords=" +
                this.getDnsRecords() + ", srcIpMask=" + this.getSrcIpMask() + ", dstIpMask=" + this.getDstIpMask() + ")";
    }

    /**
     * Takes one parameter per field, in the same order as the field declarations, and
     * FlowBuilder.build relies on that order. Neighbouring parameters of the same type, such as
     * the long counters, are easy to swap silently when editing.
     */
    public Flow(@Deprecated final VirtualMachine srcVm,
                final String srcIp,
                final String originalSrcIp,
                final String srcComputeUUID,
                @Deprecated final VirtualMachine dstVm,
                final String dstIp,
                final String dstComputeUUID,
                final String srcVifId,
                final String dstVifId,
                final int srcPort,
                final List<Integer> originalSrcPorts,
                final int dstPort,
                final int srcVnicIndex,
                final int dstVnicIndex,
                final Long startTime,
                final Long endTime,
                final Long srcRuleId,
                final Long dstRuleId,
                final RecordType srcRecType,
                final RecordType dstRecType,
                final ProtocolType protocol,
                final DefaultRuleType srcRuleType,
                final DefaultRuleType dstRuleType,
                final IpType destIpType,
                final long srcAllowCount,
                final long srcDropCount,
                final long dstAllowCount,
                final long dstDropCount,
                final long srcRxPackets,
                final long srcTxPackets,
                final long dstRxPackets,
                final long dstTxPackets,
                final long srcRxBytes,
                final long srcTxBytes,
                final long dstRxBytes,
                final long dstTxBytes,
                final int srcIncomplete3WHandshake,
                final int dstIncomplete3WHandshake,
                final long srcAppPortMismatched,
                final long dstAppPortMismatched,
                final boolean isSrcL7RuleHit,
                final boolean isDstL7RuleHit,
                final List<Integer> appId,
                final List<String> user,
                final List<String> processContext,
                final List<String> contextProfile,
                final AlgFlowType algFlowType,
                final AlgType algType,
                final List<String> fqdn,
                final ComputeType computeType,
                final List<DNSRecord> dnsRecords,
                final IpMask srcIpMask,
                final IpMask dstIpMask) {
        // Each argument is assigned as is, with no null checks and no copies. List arguments
        // become shared with the caller.
        this.srcVm = srcVm;
        this.srcIp = srcIp;
        this.originalSrcIp = originalSrcIp;
        this.srcComputeUUID = srcComputeUUID;
        this.dstVm = dstVm;
        this.dstIp = dstIp;
        this.dstComputeUUID = dstComputeUUID;
        this.srcVifId = srcVifId;
        this.dstVifId = dstVifId;
        this.srcPort = srcPort;
        this.originalSrcPorts = originalSrcPorts;
        this.dstPort = dstPort;
        this.srcVnicIndex = srcVnicIndex;
        this.dstVnicIndex = dstVnicIndex;
        this.startTime = startTime;
        this.endTime = endTime;
        this.srcRuleId = srcRuleId;
        this.dstRuleId = dstRuleId;
        this.srcRecType = srcRecType;
        this.dstRecType = dstRecType;
        this.protocol = protocol;
        this.srcRuleType = srcRuleType;
        this.dstRuleType = dstRuleType;
        this.destIpType = destIpType;
        // The counters are copied as given; nothing checks that they are non-negative or
        // consistent with each other.
        this.srcAllowCount = srcAllowCount;
        this.srcDropCount = srcDropCount;
        this.dstAllowCount = dstAllowCount;
        this.dstDropCount = dstDropCount;
        this.srcRxPackets = srcRxPackets;
        this.srcTxPackets = srcTxPackets;
        this.dstRxPackets = dstRxPackets;
        this.dstTxPackets = dstTxPackets;
        this.srcRxBytes = srcRxBytes;
        this.srcTxBytes = srcTxBytes;
        this.dstRxBytes = dstRxBytes;
        this.dstTxBytes = dstTxBytes;
        this.srcIncomplete3WHandshake = srcIncomplete3WHandshake;
        this.dstIncomplete3WHandshake = dstIncomplete3WHandshake;
        this.srcAppPortMismatched = srcAppPortMismatched;
        this.dstAppPortMismatched = dstAppPortMismatched;
        this.isSrcL7RuleHit = isSrcL7RuleHit;
        this.isDstL7RuleHit = isDstL7RuleHit;
        // The four context lists, fqdn and dnsRecords are kept as the same list objects the caller
        // passed in.
        this.appId = appId;
        this.user = user;
        this.processContext = processContext;
        this.contextProfile = contextProfile;
        this.algFlowType = algFlowType;
        this.algType = algType;
        this.fqdn = fqdn;
        this.computeType = computeType;
        this.dnsRecords = dnsRecords;
        this.srcIpMask = srcIpMask;
        this.dstIpMask = dstIpMask;
    }

    /**
     * Leaves every reference null and every number zero or false. startTime, endTime, protocol,
     * destIpType and dnsRecords must be set before getShortDetails, and srcVm and dstVm before
     * getKey.
     */
    public Flow() {
    }

    /**
     * Plain enum with no fields; NONE is the first constant, ordinal 0.
     */
    public enum ComputeType {
        NONE, VM, IP, PHYSICAL_SERVER
    }

    /**
     * The first constant, ALG_FLOW_INVALID, sits at ordinal 0; a Flow whose algFlowType was never
     * set holds null, not this constant.
     */
    public enum AlgFlowType {
        ALG_FLOW_INVALID, ALG_FLOW_CONTROL, ALG_FLOW_DATA
    }

    /**
     * Same layout as AlgFlowType: ALG_INVALID comes first at ordinal 0, followed by the named
     * types.
     */
    public enum AlgType {
        ALG_INVALID, ALG_FTP, ALG_ORACLE, ALG_SUNRPC, ALG_DCERPC, ALG_TFTP
    }

    /**
     * Type of both srcRuleType and dstRuleType; DEFAULT_RULE_INVALID is ordinal 0.
     */
    public enum DefaultRuleType {
        DEFAULT_RULE_INVALID, DEFAULT_RULE_L4, DEFAULT_RULE_L7
    }

    /**
     * getShortDetails prints these constant names through name(), so renaming a constant changes
     * that output.
     */
    public enum ProtocolType {
        PROTOCOL_INVALID, PROTOCOL_TCP, PROTOCOL_UDP, PROTOCOL_ESP, PROTOCOL_GRE, PROTOCOL_SCTP
    }

    /**
     * Also printed by name in getShortDetails; IP_INVALID is ordinal 0.
     */
    public enum IpType {
        IP_INVALID, IP_UCAST, IP_MCAST, IP_BCAST
    }

    /**
     * Shared by srcRecType and dstRecType; RECORD_TYPE_INVALID is ordinal 0.
     */
    public enum RecordType {
        RECORD_TYPE_INVALID, RECORD_TYPE_ACTIVE, RECORD_TYPE_INACTIVE, RECORD_TYPE_DROP
    }

    /**
     * Returns the stored machine reference, which may be null; getKey calls getIpAddress on this
     * result without a check.
     */
    @Deprecated
    public VirtualMachine getSrcVm() {
        return this.srcVm;
    }

    public String getSrcIp() {
        return this.srcIp;
    }

    public String getOriginalSrcIp() {
        return this.originalSrcIp;
    }

    public String getSrcComputeUUID() {
        return this.srcComputeUUID;
    }

    @Deprecated
    public VirtualMachine getDstVm() {
        return this.dstVm;
    }

    public String getDstIp() {
        return this.dstIp;
    }

    public String getDstComputeUUID() {
        return this.dstComputeUUID;
    }

    public String getSrcVifId() {
        return this.srcVifId;
    }

    public String getDstVifId() {
        return this.dstVifId;
    }

    public int getSrcPort() {
        return this.srcPort;
    }

    /**
     * Returns the stored list itself, so a caller that modifies the returned list modifies this
     * flow.
     */
    public List<Integer> getOriginalSrcPorts() {
        return this.originalSrcPorts;
    }

    public int getDstPort() {
        return this.dstPort;
    }

    public int getSrcVnicIndex() {
        return this.srcVnicIndex;
    }

    public int getDstVnicIndex() {
        return this.dstVnicIndex;
    }

    /**
     * May return null; callers that unbox it must check first, as getShortDetails does not.
     */
    public Long getStartTime() {
        return this.startTime;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public Long getSrcRuleId() {
        return this.srcRuleId;
    }

    public Long getDstRuleId() {
        return this.dstRuleId;
    }

    public RecordType getSrcRecType() {
        return this.srcRecType;
    }

    public RecordType getDstRecType() {
        return this.dstRecType;
    }

    public ProtocolType getProtocol() {
        return this.protocol;
    }

    public DefaultRuleType getSrcRuleType() {
        return this.srcRuleType;
    }

    public DefaultRuleType getDstRuleType() {
        return this.dstRuleType;
    }

    public IpType getDestIpType() {
        return this.destIpType;
    }

    public long getSrcAllowCount() {
        return this.srcAllowCount;
    }

    public long getSrcDropCount() {
        return this.srcDropCount;
    }

    public long getDstAllowCount() {
        return this.dstAllowCount;
    }

    public long getDstDropCount() {
        return this.dstDropCount;
    }

    public long getSrcRxPackets() {
        return this.srcRxPackets;
    }

    public long getSrcTxPackets() {
        return this.srcTxPackets;
    }

    public long getDstRxPackets() {
        return this.dstRxPackets;
    }

    public long getDstTxPackets() {
        return this.dstTxPackets;
    }

    public long getSrcRxBytes() {
        return this.srcRxBytes;
    }

    public long getSrcTxBytes() {
        return this.srcTxBytes;
    }

    public long getDstRxBytes() {
        return this.dstRxBytes;
    }

    public long getDstTxBytes() {
        return this.dstTxBytes;
    }

    public int getSrcIncomplete3WHandshake() {
        return this.srcIncomplete3WHandshake;
    }

    public int getDstIncomplete3WHandshake() {
        return this.dstIncomplete3WHandshake;
    }

    public long getSrcAppPortMismatched() {
        return this.srcAppPortMismatched;
    }

    public long getDstAppPortMismatched() {
        return this.dstAppPortMismatched;
    }

    /**
     * Shares its name with the backing field, which Java allows because fields and methods live in
     * separate namespaces.
     */
    public boolean isSrcL7RuleHit() {
        return this.isSrcL7RuleHit;
    }

    public boolean isDstL7RuleHit() {
        return this.isDstL7RuleHit;
    }

    /**
     * Returns the live list, not a copy; the same holds for every list getter below.
     */
    public List<Integer> getAppId() {
        return this.appId;
    }

    public List<String> getUser() {
        return this.user;
    }

    public List<String> getProcessContext() {
        return this.processContext;
    }

    public List<String> getContextProfile() {
        return this.contextProfile;
    }

    public AlgFlowType getAlgFlowType() {
        return this.algFlowType;
    }

    public AlgType getAlgType() {
        return this.algType;
    }

    public List<String> getFqdn() {
        return this.fqdn;
    }

    public ComputeType getComputeType() {
        return this.computeType;
    }

    public List<DNSRecord> getDnsRecords() {
        return this.dnsRecords;
    }

    public IpMask getSrcIpMask() {
        return this.srcIpMask;
    }

    public IpMask getDstIpMask() {
        return this.dstIpMask;
    }

    /**
     * Replacing this reference changes the key that getKey produces for the same flow object.
     */
    @Deprecated
    public void setSrcVm(final VirtualMachine srcVm) {
        this.srcVm = srcVm;
    }

    public void setSrcIp(final String srcIp) {
        this.srcIp = srcIp;
    }

    public void setOriginalSrcIp(final String originalSrcIp) {
        this.originalSrcIp = originalSrcIp;
    }

    public void setSrcComputeUUID(final String srcComputeUUID) {
        this.srcComputeUUID = srcComputeUUID;
    }

    @Deprecated
    public void setDstVm(final VirtualMachine dstVm) {
        this.dstVm = dstVm;
    }

    public void setDstIp(final String dstIp) {
        this.dstIp = dstIp;
    }

    public void setDstComputeUUID(final String dstComputeUUID) {
        this.dstComputeUUID = dstComputeUUID;
    }

    public void setSrcVifId(final String srcVifId) {
        this.srcVifId = srcVifId;
    }

    public void setDstVifId(final String dstVifId) {
        this.dstVifId = dstVifId;
    }

    public void setSrcPort(final int srcPort) {
        this.srcPort = srcPort;
    }

    /**
     * Stores the caller's list reference; passing null is allowed and later shows as null in
     * toString.
     */
    public void setOriginalSrcPorts(final List<Integer> originalSrcPorts) {
        this.originalSrcPorts = originalSrcPorts;
    }

    public void setDstPort(final int dstPort) {
        this.dstPort = dstPort;
    }

    public void setSrcVnicIndex(final int srcVnicIndex) {
        this.srcVnicIndex = srcVnicIndex;
    }

    public void setDstVnicIndex(final int dstVnicIndex) {
        this.dstVnicIndex = dstVnicIndex;
    }

    /**
     * Accepts null, after which getShortDetails throws until a value is set again.
     */
    public void setStartTime(final Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(final Long endTime) {
        this.endTime = endTime;
    }

    public void setSrcRuleId(final Long srcRuleId) {
        this.srcRuleId = srcRuleId;
    }

    public void setDstRuleId(final Long dstRuleId) {
        this.dstRuleId = dstRuleId;
    }

    public void setSrcRecType(final RecordType srcRecType) {
        this.srcRecType = srcRecType;
    }

    public void setDstRecType(final RecordType dstRecType) {
        this.dstRecType = dstRecType;
    }

    public void setProtocol(final ProtocolType protocol) {
        this.protocol = protocol;
    }

    public void setSrcRuleType(final DefaultRuleType srcRuleType) {
        this.srcRuleType = srcRuleType;
    }

    public void setDstRuleType(final DefaultRuleType dstRuleType) {
        this.dstRuleType = dstRuleType;
    }

    public void setDestIpType(final IpType destIpType) {
        this.destIpType = destIpType;
    }

    public void setSrcAllowCount(final long srcAllowCount) {
        this.srcAllowCount = srcAllowCount;
    }

    public void setSrcDropCount(final long srcDropCount) {
        this.srcDropCount = srcDropCount;
    }

    public void setDstAllowCount(final long dstAllowCount) {
        this.dstAllowCount = dstAllowCount;
    }

    public void setDstDropCount(final long dstDropCount) {
        this.dstDropCount = dstDropCount;
    }

    public void setSrcRxPackets(final long srcRxPackets) {
        this.srcRxPackets = srcRxPackets;
    }

    public void setSrcTxPackets(final long srcTxPackets) {
        this.srcTxPackets = srcTxPackets;
    }

    public void setDstRxPackets(final long dstRxPackets) {
        this.dstRxPackets = dstRxPackets;
    }

    public void setDstTxPackets(final long dstTxPackets) {
        this.dstTxPackets = dstTxPackets;
    }

    public void setSrcRxBytes(final long srcRxBytes) {
        this.srcRxBytes = srcRxBytes;
    }

    public void setSrcTxBytes(final long srcTxBytes) {
        this.srcTxBytes = srcTxBytes;
    }

    public void setDstRxBytes(final long dstRxBytes) {
        this.dstRxBytes = dstRxBytes;
    }

    public void setDstTxBytes(final long dstTxBytes) {
        this.dstTxBytes = dstTxBytes;
    }

    public void setSrcIncomplete3WHandshake(final int srcIncomplete3WHandshake) {
        this.srcIncomplete3WHandshake = srcIncomplete3WHandshake;
    }

    public void setDstIncomplete3WHandshake(final int dstIncomplete3WHandshake) {
        this.dstIncomplete3WHandshake = dstIncomplete3WHandshake;
    }

    public void setSrcAppPortMismatched(final long srcAppPortMismatched) {
        this.srcAppPortMismatched = srcAppPortMismatched;
    }

    public void setDstAppPortMismatched(final long dstAppPortMismatched) {
        this.dstAppPortMismatched = dstAppPortMismatched;
    }

    /**
     * Setter named without the is prefix, unlike the field, the getter and the builder method.
     */
    public void setSrcL7RuleHit(final boolean isSrcL7RuleHit) {
        this.isSrcL7RuleHit = isSrcL7RuleHit;
    }

    public void setDstL7RuleHit(final boolean isDstL7RuleHit) {
        this.isDstL7RuleHit = isDstL7RuleHit;
    }

    public void setAppId(final List<Integer> appId) {
        this.appId = appId;
    }

    public void setUser(final List<String> user) {
        this.user = user;
    }

    public void setProcessContext(final List<String> processContext) {
        this.processContext = processContext;
    }

    public void setContextProfile(final List<String> contextProfile) {
        this.contextProfile = contextProfile;
    }

    public void setAlgFlowType(final AlgFlowType algFlowType) {
        this.algFlowType = algFlowType;
    }

    public void setAlgType(final AlgType algType) {
        this.algType = algType;
    }

    public void setFqdn(final List<String> fqdn) {
        this.fqdn = fqdn;
    }

    public void setComputeType(final ComputeType computeType) {
        this.computeType = computeType;
    }

    /**
     * Setting null is allowed here, but getShortDetails will then throw on its FQDN line.
     */
    public void setDnsRecords(final List<DNSRecord> dnsRecords) {
        this.dnsRecords = dnsRecords;
    }

    public void setSrcIpMask(final IpMask srcIpMask) {
        this.srcIpMask = srcIpMask;
    }

    public void setDstIpMask(final IpMask dstIpMask) {
        this.dstIpMask = dstIpMask;
    }

    /**
     * String constants whose value equals the field name, one for each field in the class. A
     * renamed field must also be renamed here, and no code ties the two together.
     */
    public static final class Fields {
        public static final String srcVm = "srcVm";
        public static final String srcIp = "srcIp";
        public static final String originalSrcIp = "originalSrcIp";
        public static final String srcComputeUUID = "srcComputeUUID";
        public static final String dstVm = "dstVm";
        public static final String dstIp = "dstIp";
        public static final String dstComputeUUID = "dstComputeUUID";
        public static final String srcVifId = "srcVifId";
        public static final String dstVifId = "dstVifId";
        public static final String srcPort = "srcPort";
        public static final String originalSrcPorts = "originalSrcPorts";
        public static final String dstPort = "dstPort";
        public static final String srcVnicIndex = "srcVnicIndex";
        public static final String dstVnicIndex = "dstVnicIndex";
        public static final String startTime = "startTime";
        public static final String endTime = "endTime";
        public static final String srcRuleId = "srcRuleId";
        public static final String dstRuleId = "dstRuleId";
        public static final String srcRecType = "srcRecType";
        public static final String dstRecType = "dstRecType";
        public static final String protocol = "protocol";
        public static final String srcRuleType = "srcRuleType";
        public static final String dstRuleType = "dstRuleType";
        public static final String destIpType = "destIpType";
        public static final String srcAllowCount = "srcAllowCount";
        public static final String srcDropCount = "srcDropCount";
        public static final String dstAllowCount = "dstAllowCount";
        public static final String dstDropCount = "dstDropCount";
        public static final String srcRxPackets = "srcRxPackets";
        public static final String srcTxPackets = "srcTxPackets";
        public static final String dstRxPackets = "dstRxPackets";
        public static final String dstTxPackets = "dstTxPackets";
        public static final String srcRxBytes = "srcRxBytes";
        public static final String srcTxBytes = "srcTxBytes";
        public static final String dstRxBytes = "dstRxBytes";
        public static final String dstTxBytes = "dstTxBytes";
        public static final String srcIncomplete3WHandshake = "srcIncomplete3WHandshake";
        public static final String dstIncomplete3WHandshake = "dstIncomplete3WHandshake";
        public static final String srcAppPortMismatched = "srcAppPortMismatched";
        public static final String dstAppPortMismatched = "dstAppPortMismatched";
        /**
         * The value keeps the is prefix of the field name. A JavaBeans property derived from the
         * isSrcL7RuleHit getter would instead be named srcL7RuleHit.
         */
        public static final String isSrcL7RuleHit = "isSrcL7RuleHit";
        public static final String isDstL7RuleHit = "isDstL7RuleHit";
        public static final String appId = "appId";
        public static final String user = "user";
        public static final String processContext = "processContext";
        public static final String contextProfile = "contextProfile";
        public static final String algFlowType = "algFlowType";
        public static final String algType = "algType";
        public static final String fqdn = "fqdn";
        public static final String computeType = "computeType";
        public static final String dnsRecords = "dnsRecords";
        public static final String srcIpMask = "srcIpMask";
        public static final String dstIpMask = "dstIpMask";
    }

    /**
     * Stages values in its own private copies of the fields and returns itself from every setter
     * for chaining. Fields never set keep Java defaults of null, zero or false. The builder can be
     * reused: every build makes a new Flow from the values staged at that moment.
     */
    public static class FlowBuilder {
        private VirtualMachine srcVm;
        private String srcIp;
        private String originalSrcIp;
        private String srcComputeUUID;
        private VirtualMachine dstVm;
        private String dstIp;
        private String dstComputeUUID;
        private String srcVifId;
        private String dstVifId;
        private int srcPort;
        private List<Integer> originalSrcPorts;
        private int dstPort;
        private int srcVnicIndex;
        private int dstVnicIndex;
        private Long startTime;
        private Long endTime;
        private Long srcRuleId;
        private Long dstRuleId;
        private RecordType srcRecType;
        private RecordType dstRecType;
        private ProtocolType protocol;
        private DefaultRuleType srcRuleType;
        private DefaultRuleType dstRuleType;
        private IpType destIpType;
        private long srcAllowCount;
        private long srcDropCount;
        private long dstAllowCount;
        private long dstDropCount;
        private long srcRxPackets;
        private long srcTxPackets;
        private long dstRxPackets;
        private long dstTxPackets;
        private long srcRxBytes;
        private long srcTxBytes;
        private long dstRxBytes;
        private long dstTxBytes;
        private int srcIncomplete3WHandshake;
        private int dstIncomplete3WHandshake;
        private long srcAppPortMismatched;
        private long dstAppPortMismatched;
        private boolean isSrcL7RuleHit;
        private boolean isDstL7RuleHit;
        private List<Integer> appId;
        private List<String> user;
        private List<String> processContext;
        private List<String> contextProfile;
        private AlgFlowType algFlowType;
        private AlgType algType;
        private List<String> fqdn;
        private ComputeType computeType;
        private List<DNSRecord> dnsRecords;
        private IpMask srcIpMask;
        private IpMask dstIpMask;

        /**
         * Package-private, so code elsewhere has to start from Flow.builder.
         */
        FlowBuilder() {
        }

        /**
         * Marked deprecated, yet getKey on the built Flow needs this or dstVm set, since it reads
         * both machines.
         */
        @Deprecated
        public FlowBuilder srcVm(@Deprecated final VirtualMachine srcVm) {
            this.srcVm = srcVm;
            return this;
        }

        public FlowBuilder srcIp(final String srcIp) {
            this.srcIp = srcIp;
            return this;
        }

        public FlowBuilder originalSrcIp(final String originalSrcIp) {
            this.originalSrcIp = originalSrcIp;
            return this;
        }

        public FlowBuilder srcComputeUUID(final String srcComputeUUID) {
            this.srcComputeUUID = srcComputeUUID;
            return this;
        }

        @Deprecated
        public FlowBuilder dstVm(@Deprecated final VirtualMachine dstVm) {
            this.dstVm = dstVm;
            return this;
        }

        public FlowBuilder dstIp(final String dstIp) {
            this.dstIp = dstIp;
            return this;
        }

        public FlowBuilder dstComputeUUID(final String dstComputeUUID) {
            this.dstComputeUUID = dstComputeUUID;
            return this;
        }

        public FlowBuilder srcVifId(final String srcVifId) {
            this.srcVifId = srcVifId;
            return this;
        }

        public FlowBuilder dstVifId(final String dstVifId) {
            this.dstVifId = dstVifId;
            return this;
        }

        public FlowBuilder srcPort(final int srcPort) {
            this.srcPort = srcPort;
            return this;
        }

        /**
         * Holds the list by reference until build, and each Flow built afterwards shares that same
         * list.
         */
        public FlowBuilder originalSrcPorts(final List<Integer> originalSrcPorts) {
            this.originalSrcPorts = originalSrcPorts;
            return this;
        }

        public FlowBuilder dstPort(final int dstPort) {
            this.dstPort = dstPort;
            return this;
        }

        public FlowBuilder srcVnicIndex(final int srcVnicIndex) {
            this.srcVnicIndex = srcVnicIndex;
            return this;
        }

        public FlowBuilder dstVnicIndex(final int dstVnicIndex) {
            this.dstVnicIndex = dstVnicIndex;
            return this;
        }

        /**
         * Stores the boxed value; leaving it unset yields a Flow whose getShortDetails throws.
         */
        public FlowBuilder startTime(final Long startTime) {
            this.startTime = startTime;
            return this;
        }

        public FlowBuilder endTime(final Long endTime) {
            this.endTime = endTime;
            return this;
        }

        public FlowBuilder srcRuleId(final Long srcRuleId) {
            this.srcRuleId = srcRuleId;
            return this;
        }

        public FlowBuilder dstRuleId(final Long dstRuleId) {
            this.dstRuleId = dstRuleId;
            return this;
        }

        public FlowBuilder srcRecType(final RecordType srcRecType) {
            this.srcRecType = srcRecType;
            return this;
        }

        public FlowBuilder dstRecType(final RecordType dstRecType) {
            this.dstRecType = dstRecType;
            return this;
        }

        public FlowBuilder protocol(final ProtocolType protocol) {
            this.protocol = protocol;
            return this;
        }

        public FlowBuilder srcRuleType(final DefaultRuleType srcRuleType) {
            this.srcRuleType = srcRuleType;
            return this;
        }

        public FlowBuilder dstRuleType(final DefaultRuleType dstRuleType) {
            this.dstRuleType = dstRuleType;
            return this;
        }

        public FlowBuilder destIpType(final IpType destIpType) {
            this.destIpType = destIpType;
            return this;
        }

        public FlowBuilder srcAllowCount(final long srcAllowCount) {
            this.srcAllowCount = srcAllowCount;
            return this;
        }

        public FlowBuilder srcDropCount(final long srcDropCount) {
            this.srcDropCount = srcDropCount;
            return this;
        }

        public FlowBuilder dstAllowCount(final long dstAllowCount) {
            this.dstAllowCount = dstAllowCount;
            return this;
        }

        public FlowBuilder dstDropCount(final long dstDropCount) {
            this.dstDropCount = dstDropCount;
            return this;
        }

        public FlowBuilder srcRxPackets(final long srcRxPackets) {
            this.srcRxPackets = srcRxPackets;
            return this;
        }

        public FlowBuilder srcTxPackets(final long srcTxPackets) {
            this.srcTxPackets = srcTxPackets;
            return this;
        }

        public FlowBuilder dstRxPackets(final long dstRxPackets) {
            this.dstRxPackets = dstRxPackets;
            return this;
        }

        public FlowBuilder dstTxPackets(final long dstTxPackets) {
            this.dstTxPackets = dstTxPackets;
            return this;
        }

        public FlowBuilder srcRxBytes(final long srcRxBytes) {
            this.srcRxBytes = srcRxBytes;
            return this;
        }

        public FlowBuilder srcTxBytes(final long srcTxBytes) {
            this.srcTxBytes = srcTxBytes;
            return this;
        }

        public FlowBuilder dstRxBytes(final long dstRxBytes) {
            this.dstRxBytes = dstRxBytes;
            return this;
        }

        public FlowBuilder dstTxBytes(final long dstTxBytes) {
            this.dstTxBytes = dstTxBytes;
            return this;
        }

        public FlowBuilder srcIncomplete3WHandshake(final int srcIncomplete3WHandshake) {
            this.srcIncomplete3WHandshake = srcIncomplete3WHandshake;
            return this;
        }

        public FlowBuilder dstIncomplete3WHandshake(final int dstIncomplete3WHandshake) {
            this.dstIncomplete3WHandshake = dstIncomplete3WHandshake;
            return this;
        }

        public FlowBuilder srcAppPortMismatched(final long srcAppPortMismatched) {
            this.srcAppPortMismatched = srcAppPortMismatched;
            return this;
        }

        public FlowBuilder dstAppPortMismatched(final long dstAppPortMismatched) {
            this.dstAppPortMismatched = dstAppPortMismatched;
            return this;
        }

        /**
         * Keeps the field's name, is prefix included, rather than the setter's setSrcL7RuleHit
         * form.
         */
        public FlowBuilder isSrcL7RuleHit(final boolean isSrcL7RuleHit) {
            this.isSrcL7RuleHit = isSrcL7RuleHit;
            return this;
        }

        public FlowBuilder isDstL7RuleHit(final boolean isDstL7RuleHit) {
            this.isDstL7RuleHit = isDstL7RuleHit;
            return this;
        }

        public FlowBuilder appId(final List<Integer> appId) {
            this.appId = appId;
            return this;
        }

        public FlowBuilder user(final List<String> user) {
            this.user = user;
            return this;
        }

        public FlowBuilder processContext(final List<String> processContext) {
            this.processContext = processContext;
            return this;
        }

        public FlowBuilder contextProfile(final List<String> contextProfile) {
            this.contextProfile = contextProfile;
            return this;
        }

        public FlowBuilder algFlowType(final AlgFlowType algFlowType) {
            this.algFlowType = algFlowType;
            return this;
        }

        public FlowBuilder algType(final AlgType algType) {
            this.algType = algType;
            return this;
        }

        public FlowBuilder fqdn(final List<String> fqdn) {
            this.fqdn = fqdn;
            return this;
        }

        public FlowBuilder computeType(final ComputeType computeType) {
            this.computeType = computeType;
            return this;
        }

        /**
         * getShortDetails on the built Flow needs a non-null list here.
         */
        public FlowBuilder dnsRecords(final List<DNSRecord> dnsRecords) {
            this.dnsRecords = dnsRecords;
            return this;
        }

        public FlowBuilder srcIpMask(final IpMask srcIpMask) {
            this.srcIpMask = srcIpMask;
            return this;
        }

        public FlowBuilder dstIpMask(final IpMask dstIpMask) {
            this.dstIpMask = dstIpMask;
            return this;
        }

        /**
         * Calls the all-arguments constructor with every staged value. Calling it twice gives two
         * distinct Flow objects that still share any list references.
         */
        public Flow build() {
            // The argument order must match the constructor's parameter order exactly. Same-typed
            // neighbours, such as srcPort and dstPort or the packet and byte counters, would
            // compile if swapped but land in the wrong fields.
            return new Flow(srcVm, srcIp, originalSrcIp, srcComputeUUID, dstVm, dstIp, dstComputeUUID, srcVifId, dstVifId, srcPort, originalSrcPorts, dstPort, srcVnicIndex, dstVnicIndex, startTime, endTime, srcRuleId, dstRuleId, srcRecType, dstRecType, protocol, srcRuleType, dstRuleType, destIpType, srcAllowCount, srcDropCount, dstAllowCount, dstDropCount, srcRxPackets, srcTxPackets, dstRxPackets, dstTxPackets, srcRxBytes, srcTxBytes, dstRxBytes, dstTxBytes, srcIncomplete3WHandshake, dstIncomplete3WHandshake, srcAppPortMismatched, dstAppPortMismatched, isSrcL7RuleHit, isDstL7RuleHit, appId, user, processContext, contextProfile, algFlowType, algType, fqdn, computeType, dnsRecords, srcIpMask, dstIpMask);
        }

        /**
         * Prints the staged values directly from the builder's fields, in the same order as
         * Flow.toString, with null shown as null.
         */
        public String toString() {
            return "Flow.FlowBuilder(srcVm=" + this.srcVm + ", srcIp=" + this.srcIp +
                    ", originalSrcIp=" + this.originalSrcIp + ", srcComputeUUID=" + this.srcComputeUUID +
                    ", dstVm=" + this.dstVm + ", dstIp=" + this.dstIp + ", dstComputeUUID=" +
                    this.dstComputeUUID + ", srcVifId=" + this.srcVifId + ", dstVifId=" + this.dstVifId +
                    ", srcPort=" + this.srcPort + ", originalSrcPorts=" + this.originalSrcPorts +
                    ", dstPort=" + this.dstPort + ", srcVnicIndex=" + this.srcVnicIndex +
                    ", dstVnicIndex=" + this.dstVnicIndex + ", startTime=" + this.startTime +
                    ", endTime=" + this.endTime + ", srcRuleId=" + this.srcRuleId + ", dstRuleId=" +
                    this.dstRuleId + ", srcRecType=" + this.srcRecType + ", dstRecType=" +
                    this.dstRecType + ", protocol=" + this.protocol + ", srcRuleType=" +
                    this.srcRuleType + ", dstRuleType=" + this.dstRuleType + ", destIpType=" +
                    this.destIpType + ", srcAllowCount=" + this.srcAllowCount + ", srcDropCount=" +
                    this.srcDropCount + ", dstAllowCount=" + this.dstAllowCount + ", dstDropCount=" +
                    this.dstDropCount + ", srcRxPackets=" + this.srcRxPackets + ", srcTxPackets=" +
                    this.srcTxPackets + ", dstRxPackets=" + this.dstRxPackets + ", dstTxPackets=" +
                    this.dstTxPackets + ", srcRxBytes=" + this.srcRxBytes + ", srcTxBytes=" +
                    this.srcTxBytes + ", dstRxBytes=" + this.dstRxBytes + ", dstTxBytes=" +
                    this.dstTxBytes + ", srcIncomplete3WHandshake=" + this.srcIncomplete3WHandshake +
                    ", dstIncomplete3WHandshake=" + this.dstIncomplete3WHandshake + ", srcAppPortMismatched=" +
                    this.srcAppPortMismatched + ", dstAppPortMismatched=" + this.dstAppPortMismatched +
                    ", isSrcL7RuleHit=" + this.isSrcL7RuleHit + ", isDstL7RuleHit=" +
                    this.isDstL7RuleHit + ", appId=" + this.appId + ", user=" + this.user +
                    ", processContext=" + this.processContext + ", contextProfile=" +
                    this.contextProfile + ", algFlowType=" + this.algFlowType + ", algType=" +
                    this.algType + ", fqdn=" + this.fqdn + ", computeType=" + this.computeType +
                    ", dnsRecords=" + this.dnsRecords + ", srcIpMask=" + this.srcIpMask +
                    ", dstIpMask=" + this.dstIpMask + ")";
        }
    }
}
