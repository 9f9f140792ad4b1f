/*
 * Acts as a factory that turns an editor bucket into the field editor for one flow field. Each
 * constant overrides getFlowEditor to pull the value selector from the bucket and hand it to a
 * concrete editor together with fixed flags or modes. The VM constants also pass the bucket's
 * datacenter config, and GENERIC_FIELD hands over the whole bucket. A caller picks a constant,
 * builds the editor once, then calls editFlow on each flow it wants changed.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.plan.editor.EditorBucket;

public enum FieldEditorType {
    /**
     * Builds a dedicated OriginalSrcPortsEditor, which is distinct from the SimplePortEditor that
     * SRC_PORT and DST_PORT share.
     */
    ORIGINAL_SRC_PORT {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new OriginalSrcPortsEditor(editorBucket.getValueSelector());
        }
    },
    /**
     * SRC_PORT and DST_PORT build the same SimplePortEditor and differ only in the boolean flag,
     * true here and false for DST_PORT.
     */
    SRC_PORT {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimplePortEditor(editorBucket.getValueSelector(), true);
        }
    },
    DST_PORT {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimplePortEditor(editorBucket.getValueSelector(), false);
        }
    },
    /**
     * The VM editors are the only ones given the datacenter config; SRC_VM passes true and DST_VM
     * passes false as the trailing flag.
     */
    SRC_VM {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimpleVmEditor(editorBucket.getDatacenterConfig(), editorBucket.getValueSelector(), true);
        }
    },
    DST_VM {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimpleVmEditor(editorBucket.getDatacenterConfig(), editorBucket.getValueSelector(), false);
        }
    },
    DST_IP_TYPE {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimpleDestIPTypeEditor(editorBucket.getValueSelector());
        }
    },
    /**
     * The three IP constants share SimpleIpEditor and choose the written field only through
     * IpFieldType: SRC_IP, DST_IP or ORIGINAL_SRC_IP.
     */
    SRC_IP {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimpleIpEditor(editorBucket.getValueSelector(), SimpleIpEditor.IpFieldType.SRC_IP);
        }
    },
    DST_IP {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimpleIpEditor(editorBucket.getValueSelector(), SimpleIpEditor.IpFieldType.DST_IP);
        }
    },
    ORIGINAL_SRC_IP {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimpleIpEditor(editorBucket.getValueSelector(), SimpleIpEditor.IpFieldType.ORIGINAL_SRC_IP);
        }
    },
    /**
     * Uses the START_END_RELATIVE mode; START_END_EPOCH_RANGE builds an identical editor, so the
     * two constants currently produce the same edits.
     */
    START_END_TIME {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimpleTimeEditor(editorBucket.getValueSelector(), SimpleTimeEditor.Type.START_END_RELATIVE);
        }
    },

    START_END_EPOCH_RANGE {
        // Uses the same relative time editor as START_END_TIME.
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new SimpleTimeEditor(editorBucket.getValueSelector(), SimpleTimeEditor.Type.START_END_RELATIVE);
        }
    },

    /**
     * Unlike the other time constants, this one uses IntervalBasedTimeEditor rather than
     * SimpleTimeEditor.
     */
    START_END_INTERVAL {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new IntervalBasedTimeEditor(editorBucket.getValueSelector());
        }
    },
    /**
     * Same SimpleTimeEditor as START_END_TIME, but in RANDOM_START_END_FOR_DAY mode.
     */
    RANDOM_START_TIME_FOR_DAY {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimpleTimeEditor(editorBucket.getValueSelector(), SimpleTimeEditor.Type.RANDOM_START_END_FOR_DAY);
        }
    },
    PROTOCOL {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimpleProtocolEditor(editorBucket.getValueSelector());
        }
    },

    /**
     * APP_ID and APP_ID_MISMATCH build the same SimpleAppIdEditor and differ only in the flag,
     * false here and true for the mismatch case.
     */
    APP_ID {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimpleAppIdEditor(editorBucket.getValueSelector(), false);
        }
    },

    APP_ID_MISMATCH {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new SimpleAppIdEditor(editorBucket.getValueSelector(), true);
        }
    },

    /**
     * Writes the flow's FQDN list, whereas DNS_REC_FQDN below replaces the flow's DNS records
     * instead.
     */
    FQDN {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new FqdnEditor(editorBucket.getValueSelector());
        }
    },

    TCP_HANDSHAKE_ERROR {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket  editorBucket) {
            return new TcpHandshakeEditor(editorBucket.getValueSelector());
        }
    },

    /**
     * The four firewall-count constants cover every pairing of Direction SRC or DST with Action
     * ALLOW or DROP in a single SimpleFwCountEditor class.
     */
    FW_SRC_ALLOW_COUNT {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new SimpleFwCountEditor(editorBucket.getValueSelector(),
                    SimpleFwCountEditor.Direction.SRC,
                    SimpleFwCountEditor.Action.ALLOW);
        }
    },

    FW_SRC_DROP_COUNT {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new SimpleFwCountEditor(editorBucket.getValueSelector(),
                    SimpleFwCountEditor.Direction.SRC,
                    SimpleFwCountEditor.Action.DROP);
        }
    },

    FW_DST_ALLOW_COUNT {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new SimpleFwCountEditor(editorBucket.getValueSelector(),
                    SimpleFwCountEditor.Direction.DST,
                    SimpleFwCountEditor.Action.ALLOW);
        }
    },

    FW_DST_DROP_COUNT {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new SimpleFwCountEditor(editorBucket.getValueSelector(),
                    SimpleFwCountEditor.Direction.DST,
                    SimpleFwCountEditor.Action.DROP);
        }
    },

    /**
     * SRC_VM_UUID and DST_VM_UUID share MpUUIDEditor, which is told through its FieldType whether
     * to write the source or the destination UUID.
     */
    SRC_VM_UUID {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new MpUUIDEditor(editorBucket.getValueSelector(), MpUUIDEditor.FieldType.SRC_UUID);
        }
    },

    DST_VM_UUID {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new MpUUIDEditor(editorBucket.getValueSelector(), MpUUIDEditor.FieldType.DST_UUID);
        }
    },

    /**
     * Builds a DNSRecFqdnEditor, which discards any existing DNS records and leaves exactly one
     * record with this FQDN and zeroed codes.
     */
    DNS_REC_FQDN {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new DNSRecFqdnEditor(editorBucket.getValueSelector());
        }
    },

    /**
     * Uses SimpleDNSRecordEditor, unlike DNS_REC_FQDN, so the selector supplies the record data
     * rather than only an FQDN.
     */
    DNS_REC {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket){
            return new SimpleDNSRecordEditor(editorBucket.getValueSelector());
        }
    },

    /**
     * The four byte constants map one-to-one onto BytesEditor.FieldType, and BytesEditor declares
     * its selector as ValueSelector<Integer>.
     */
    SRC_RX_BYTES {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new BytesEditor(BytesEditor.FieldType.SRC_RX, editorBucket.getValueSelector());
        }
    },

    SRC_TX_BYTES {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new BytesEditor(BytesEditor.FieldType.SRC_TX, editorBucket.getValueSelector());
        }
    },

    DST_RX_BYTES {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new BytesEditor(BytesEditor.FieldType.DST_RX, editorBucket.getValueSelector());
        }
    },

    DST_TX_BYTES {
        @Override
        public <T> FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new BytesEditor(BytesEditor.FieldType.DST_TX, editorBucket.getValueSelector());
        }
    },

    /**
     * Passes the whole bucket because GenericFieldEditor reads the target field name from the
     * bucket's field info, not only the selector.
     */
    GENERIC_FIELD {
        @Override
        public FieldEditor getFlowEditor(EditorBucket editorBucket) {
            return new GenericFieldEditor(editorBucket);
        }
    };

    /**
     * Every constant must override this, so a new constant added without a body will not compile.
     */
    public abstract <T>FieldEditor getFlowEditor(EditorBucket editorBucket);
}
