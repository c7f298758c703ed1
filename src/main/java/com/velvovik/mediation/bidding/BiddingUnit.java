package com.velvovik.mediation.bidding;

import com.velvovik.internal.bidding.BiddingAuction;
import com.velvovik.internal.mediation.AgentLoadListener;
import com.velvovik.internal.mediation.MediationContainer;
import com.velvovik.mediation.MediationAgent;
import com.velvovik.mediation.MediationInfo;
import com.velvovik.mediation.MediationUnit;

/**
 * A network that takes part in the auction: it answers a {@link BidRequest} with a price and,
 * when it wins, loads its ad through the agent made by {@link #initAgent()}.
 */
public abstract class BiddingUnit extends MediationUnit implements AgentLoadListener {

    private final int type;
    private MediationAgent agent;
    private double lastPrice = 0.0;
    private String auctionId = "";
    private BidResponse bid;
    private long expiresAt = 0L;
    private String demandSource = null;

    public BiddingUnit(int type, MediationInfo data, String placementId) {
        super(placementId, data);
        this.type = type;
    }

    /** Ad type flag of the request (1 banner, 2 interstitial, 4 rewarded, 8 native). */
    public int getType() { return type; }

    public abstract void bid(BidRequest request) throws Exception;

    public abstract MediationAgent initAgent() throws Exception;

    /** Links the winner's agent to the auction with the bid price before it loads. */
    public void initAgent(MediationAgent agent, BiddingAuction auction) {
        this.agent = agent;
        // The agent takes lastPrice, so the bid must have set it before this call.
        agent.initManager(auction, lastPrice, getNetworkInfo());
    }

    public MediationAgent getAgent() { return agent; }

    public void setAgent(MediationAgent agent) { this.agent = agent; }

    public double getLastPrice() { return lastPrice; }

    @Override
    public double getCpm() { return lastPrice; }

    public String getAuctionId() { return auctionId; }

    public void setAuctionId(String id) { auctionId = id; }

    /** A bid counts as cached until its agent fails or it is disposed. */
    @Override
    public boolean isAdCached() {
        // A failed unit has status 3 or 4, a disposed one status 1 and price 0, so neither counts
        // as cached.
        return getStatusCode() == 0 && lastPrice > 0.0;
    }

    @Override
    protected void onRequest() {
        // The bid itself is sent by the request task through bid().
    }

    /** The network's answer to the bid request. */
    public void onBidRequestSuccess(double price) {
        // The price is stored before the auction is told, so onUnitRequestDone reads the new one.
        lastPrice = price;
        onRequestSuccess();
        notifyDone();
    }

    /** The network's bid with its price and ad markup. */
    public void setBid(BidResponse response) {
        bid = response;
        onBidRequestSuccess(response.getPrice());
    }

    /** The ad markup of the last bid, which the winner's agent loads; null without a bid. */
    public String getAdMarkup() { return bid == null ? null : bid.getAdMarkup(); }

    /**
     * Sends the OpenRTB bid request to the network's bid server. No ad server can be reached from
     * this build, so the answer is that there is no bid.
     */
    protected void processPOSTRequest(String url, String body) {
        onBidRequestFailed(new BiddingError(3, "No bid"));
    }

    /** Links an agent that loads as the bid itself (networks that bid by loading). */
    public void initAgentOnBidRequest(MediationAgent agent) {
        this.agent = agent;
        // Unlike initAgent(agent, auction), the agent is tied to the unit's own manager.
        agent.initManager(getManager(), lastPrice, getNetworkInfo());
    }

    public void setSelfLoadListenerFor(MediationAgent agent) {
        agent.setLoadListener(this);
    }

    /** The ad source behind the bid, when the network names one. */
    public void setDemandSource(String source) { demandSource = source; }

    /** A bid holds for 30 minutes from now. */
    public void setExpiredDelay() {
        // 30 * 60 * 1000 = 1,800,000 ms.
        expiresAt = System.currentTimeMillis() + 30 * 60 * 1000L;
    }

    public boolean isExpired() {
        // expiresAt starts at 0, so a bid never given a delay counts as expired.
        return System.currentTimeMillis() > expiresAt;
    }

    public void onBidRequestFailed(String message) {
        lastPrice = 0.0;
        // Error code 3 and a 360000 ms (6 minute) penalty before the next bid request.
        onRequestFailed(message, 3, 360000);
        notifyDone();
    }

    public void onBidRequestFailed(BiddingError error) {
        onBidRequestFailed(error.getMessage());
    }

    private void notifyDone() {
        MediationContainer manager = getManager();
        // Only an auction is told; under another manager the result stays on the unit alone.
        if (manager instanceof BiddingAuction) ((BiddingAuction) manager).onUnitRequestDone(this);
    }

    @Override
    public void onRequestTimeout() {
        // Passes while requesting or with an agent linked; with an agent but status not 2, super
        // keeps the status, yet the price is still cleared and the auction told.
        if (getStatusCode() != 2 && agent == null) return;
        super.onRequestTimeout();
        lastPrice = 0.0;
        notifyDone();
    }

    /** The notice of the auction outcome; units with a notice url override it. */
    public void sendNotice(AuctionNotice notice) throws Exception {
        notice.response(null);
    }

    public void disposeAd() {
        lastPrice = 0.0;
        MediationAgent current = agent;
        // Cleared before disposing, so the unit never hands out an agent being disposed.
        agent = null;
        if (current != null) {
            // Detached first, so callbacks of the disposing agent cannot change this unit's
            // status.
            current.setLoadListener(null);
            try {
                // Errors from the network's dispose are swallowed so the unit's own reset always
                // runs.
                current.disposeAd();
            } catch (Throwable ignored) {
            }
        }
        // A cached unit goes back to 1 (not created); failed statuses and their penalty stay.
        if (getStatusCode() == 0) setStatusCode(1);
    }

    @Override
    public void onLoaded(MediationAgent agent) {
        onRequestSuccess();
    }

    @Override
    public void onFailedToLoad(MediationAgent agent) {
        // A failed load gets the same 6 minute penalty as a failed bid; status 3 already makes
        // isAdCached false.
        onRequestFailed(agent.getError(), agent.getErrorCode(), 360000);
    }
}
