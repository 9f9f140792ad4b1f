/*
 * Checks how DFWRuleSelector picks a rule for a VM on the source or destination side at a given
 * port. It first looks for a rule whose group on that side holds the VM and whose service matches
 * the port, then falls back to the ANY/ANY/any rule, and otherwise returns null. Ports 80 and 22
 * match the http and ssh rules here. It also checks which rule ids count as the default rule and
 * which as drops.
 */
package com.vmware.nsx.pace.simulator.plan.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.nsx.pace.simulator.DatacenterConfig;

import org.junit.jupiter.api.Test;

class DFWRuleSelectorTest {

    /**
     * There are three VMs, and app is in no group, so app only ever gets the fallback rule. Rule 2
     * drops ssh between the same two groups that rule 1 allows http for.
     */
    static final String CONFIG = """
            {"vms": [{"id": "web", "mpUUID": "00000000-0000-0000-0000-000000000001", "ipAddress": "192.0.2.1"},
                     {"id": "db", "mpUUID": "00000000-0000-0000-0000-000000000002", "ipAddress": "192.0.2.2"},
                     {"id": "app", "mpUUID": "00000000-0000-0000-0000-000000000003", "ipAddress": "192.0.2.3"}],
             "groups": [{"id": "g-web", "computeIds": ["00000000-0000-0000-0000-000000000001"]},
                        {"id": "g-db", "computeIds": ["00000000-0000-0000-0000-000000000002"]}],
             "rules": [{"id": 1, "srcGrpMpUUID": ["g-web"], "dstGrpMpUUID": ["g-db"], "service": "http", "action": "allow"},
                       {"id": 2, "srcGrpMpUUID": ["g-web"], "dstGrpMpUUID": ["g-db"], "service": "ssh", "action": "drop"},
                       {"id": 9, "srcGrpMpUUID": ["ANY"], "dstGrpMpUUID": ["ANY"], "service": "any", "action": "allow"}]}
            """;
    /**
     * The replace is case-sensitive and only hits the quoted service "any". Rule 9 keeps its ANY
     * groups but now serves ssh, so it no longer catches port 80.
     */
    static final String NO_DEFAULT = CONFIG.replace("\"any\"", "\"ssh\"");

    @Test
    void findsOwnRuleOrDefaultAndTellsDrops() throws Exception {
        DFWRuleSelector selector = new DFWRuleSelector(new ObjectMapper().readValue(CONFIG, DatacenterConfig.class));
        String web = "00000000-0000-0000-0000-000000000001";
        String db = "00000000-0000-0000-0000-000000000002";

        assertEquals(1, selector.getSrcRule(web, 80));
        assertEquals(1, selector.getDstRule(db, 80));
        assertEquals(2, selector.getDstRule(db, 22));
        // No rule of its own on that side or port: the ANY/ANY/any rule.
        assertEquals(9, selector.getSrcRule(db, 80));
        // web has source rules, but none for port 443.
        assertEquals(9, selector.getSrcRule(web, 443));
        assertTrue(selector.isDefaultRule(9));
        assertFalse(selector.isDefaultRule(1));

        assertTrue(selector.isDropRule(2));
        assertFalse(selector.isDropRule(1));

        // With no ANY/ANY/any rule a miss finds no rule at all.
        DFWRuleSelector noDefault = new DFWRuleSelector(new ObjectMapper().readValue(NO_DEFAULT, DatacenterConfig.class));
        assertEquals(1, noDefault.getSrcRule(web, 80));
        // db on the source side at port 80 now matches nothing, not even rule 9, whose service is
        // now ssh.
        assertNull(noDefault.getSrcRule(db, 80));
    }
}
