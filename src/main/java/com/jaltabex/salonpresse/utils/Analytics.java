/*
 * Collects lead records in one static, shared JaltabexAnalytics holder and sends them together as
 * one JSON batch. Callers fill in a JaltabexParameters and pass it to add, which appends it to the
 * holder's lead list. send then turns the whole holder into JSON with Gson, passes that string to
 * Sdk.Companion.trackAnalytic, and empties the list once the call returns. Records added before a
 * completed send are therefore not part of the next batch. setList can swap in another holder, and
 * later calls to add and send use it.
 */
package com.jaltabex.salonpresse.utils;

import java.util.ArrayList;

import com.google.gson.Gson;
import app.auth.Sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Analytics {
    public static final String LEAD = "lead";
    public static final Analytics INSTANCE = new Analytics();
    /**
     * Shared by every caller through this static field. It starts with an empty lead list, because
     * mask 1 makes the default-arguments constructor supply a new ArrayList.
     */
    public static JaltabexAnalytics list = new JaltabexAnalytics(null, 1, null);

    /**
     * Appends params to the current holder's lead list. Both arguments must be non-null, otherwise
     * an exception is thrown before anything is added. Duplicates are kept, because the list is a
     * plain ArrayList.
     */
    public final void add(String type, JaltabexParameters params) {
        if (type == null) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        list.getLead().add(params);
    }

    public final JaltabexAnalytics getList() {
        return list;
    }

    /**
     * Serializes the holder rather than only the list, so the JSON is an object with a single lead
     * array, for example {"lead":[{"issue_id":"12","os":"android"}]}. Gson leaves out null fields
     * by default, so parameters that were never set do not appear.
     */
    public final void send() {
        Sdk.Companion.trackAnalytic(new Gson().toJson(list));
        // The clear runs after toJson has built the string, so the batch already sent is
        // unaffected. If trackAnalytic throws, the clear is skipped and the records stay for the
        // next send.
        list.getLead().clear();
    }

    /**
     * Replaces the shared holder for all later add and send calls. A null argument is rejected.
     */
    public final void setList(JaltabexAnalytics list) {
        if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "<set-?>");
            throw null;
        } else {
            Analytics.list = list;
        }
    }

    /**
     * Wrapper whose single field becomes the lead key in the JSON that send produces.
     */
    public static final class JaltabexAnalytics {
        public ArrayList<JaltabexParameters> lead;

        public JaltabexAnalytics(ArrayList<JaltabexParameters> lead) {
            if (lead == null) {
                Intrinsics.checkParameterIsNotNull(lead, "lead");
                throw null;
            } else {
                this.lead = lead;
            }
        }

        public JaltabexAnalytics() {
            this(null, 1, null);
        }

        // Default-arguments constructor: bit 1 of mask replaces list with an empty one
        public JaltabexAnalytics(ArrayList list, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? new ArrayList() : list);
        }

        public final ArrayList<Analytics.JaltabexParameters> getLead() {
            return lead;
        }

        public final void setLead(ArrayList<JaltabexParameters> lead) {
            if (lead == null) {
                Intrinsics.checkParameterIsNotNull(lead, "<set-?>");
                throw null;
            } else {
                this.lead = lead;
            }
        }
    }

    /**
     * One lead record. Gson uses each field name as the JSON key, so renaming a field changes the
     * key that is sent. Every field may be null.
     */
    public static final class JaltabexParameters {
        public String customer_email;
        public String customer_firstname;
        public String customer_lastname;
        public String issue_id;
        public String issue_name;
        public String issue_sku;
        public String lead_email;
        public String organization_login;
        public String organization_name;
        public String origin;
        public String os;

        /**
         * Passes mask 2047, which is binary 11111111111 and sets all eleven low bits, so every
         * field starts as null and is filled in later through the setters.
         */
        public JaltabexParameters() {
            this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
        }

        /**
         * The argument order differs from the field declaration order: issue fields first, then
         * organization, customer, lead email, origin and os. The mask bits in the next constructor
         * follow this argument order, not the field order.
         */
        public JaltabexParameters(String issue_name, String issue_id, String issue_sku, String organization_name, String organization_login, String customer_firstname, String customer_lastname, String customer_email, String lead_email, String origin, String os) {
            this.issue_name = issue_name;
            this.issue_id = issue_id;
            this.issue_sku = issue_sku;
            this.organization_name = organization_name;
            this.organization_login = organization_login;
            this.customer_firstname = customer_firstname;
            this.customer_lastname = customer_lastname;
            this.customer_email = customer_email;
            this.lead_email = lead_email;
            this.origin = origin;
            this.os = os;
        }

        // Default-arguments constructor: each set bit of mask replaces the matching argument with null
        public JaltabexParameters(String issue_name, String issue_id, String issue_sku, String organization_name, String organization_login, String customer_firstname, String customer_lastname, String customer_email, String lead_email, String origin, String os, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : issue_name,
                    (mask & 2) != 0 ? null : issue_id,
                    (mask & 4) != 0 ? null : issue_sku,
                    (mask & 8) != 0 ? null : organization_name,
                    (mask & 16) != 0 ? null : organization_login,
                    (mask & 32) != 0 ? null : customer_firstname,
                    (mask & 64) != 0 ? null : customer_lastname,
                    (mask & 128) != 0 ? null : customer_email,
                    (mask & 256) != 0 ? null : lead_email,
                    (mask & 512) != 0 ? null : origin,
                    (mask & 1024) != 0 ? null : os);
        }

        public final String getCustomer_email() {
            return customer_email;
        }

        public final String getCustomer_firstname() {
            return customer_firstname;
        }

        public final String getCustomer_lastname() {
            return customer_lastname;
        }

        public final String getIssue_id() {
            return issue_id;
        }

        public final String getIssue_name() {
            return issue_name;
        }

        public final String getIssue_sku() {
            return issue_sku;
        }

        public final String getLead_email() {
            return lead_email;
        }

        public final String getOrganization_login() {
            return organization_login;
        }

        public final String getOrganization_name() {
            return organization_name;
        }

        public final String getOrigin() {
            return origin;
        }

        public final String getOs() {
            return os;
        }

        public final void setCustomer_email(String customer_email) {
            this.customer_email = customer_email;
        }

        public final void setCustomer_firstname(String customer_firstname) {
            this.customer_firstname = customer_firstname;
        }

        public final void setCustomer_lastname(String customer_lastname) {
            this.customer_lastname = customer_lastname;
        }

        public final void setIssue_id(String issue_id) {
            this.issue_id = issue_id;
        }

        public final void setIssue_name(String issue_name) {
            this.issue_name = issue_name;
        }

        public final void setIssue_sku(String issue_sku) {
            this.issue_sku = issue_sku;
        }

        public final void setLead_email(String lead_email) {
            this.lead_email = lead_email;
        }

        public final void setOrganization_login(String organization_login) {
            this.organization_login = organization_login;
        }

        public final void setOrganization_name(String organization_name) {
            this.organization_name = organization_name;
        }

        public final void setOrigin(String origin) {
            this.origin = origin;
        }

        public final void setOs(String os) {
            this.os = os;
        }
    }
}
