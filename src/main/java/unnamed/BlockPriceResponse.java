/*
 * Models a reply that lists bookable blocks and payment gateways. data holds a block array, and
 * each BlockDetail carries its price rows, a seat-plan flag, an image, a name and an id.
 * BlockDetail also keeps a selected flag that starts false and is changed through setSelected.
 * Every nested type implements Serializable, so the whole graph can go through Java serialization.
 * GatewayOption is an inner class rather than a static one, so it also holds a reference to its
 * enclosing reply.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class BlockPriceResponse extends BaseApiResponse implements Serializable {

    @SerializedName(value = "data")
    @Expose
    private BlockList data;
    @SerializedName(value = "payment_gateway")
    @Expose
    private List<GatewayOption> paymentGateways = null;

    public List<GatewayOption> getPaymentGateways() {
        return paymentGateways;
    }

    public BlockList getData() {
        return data;
    }

    public static class BlockList implements Serializable {

        @Expose
        @SerializedName("block")
        private List<BlockDetail> blocks;

        public List<BlockDetail> getBlocks() {
            return blocks;
        }
    }

    public static class BlockDetail implements Serializable {

        @Expose
        @SerializedName(value = "price")
        private List<PriceItem> prices;
        /**
         * Stored as an int rather than a boolean, so a missing has_seat_plan reads as 0, the same
         * as an explicit 0.
         */
        @Expose
        @SerializedName(value = "has_seat_plan")
        private int hasSeatPlan;
        @Expose
        @SerializedName(value = "image")
        private ImageUrls image;
        @Expose
        @SerializedName(value = "block_name")
        private String blockName;
        @Expose
        @SerializedName(value = "block_id")
        private int blockId;
        private boolean selected = false;

        public List<PriceItem> getPrices() {
            return prices;
        }

        public int getHasSeatPlan() {
            return hasSeatPlan;
        }

        public ImageUrls getImage() {
            return image;
        }

        public String getBlockName() {
            return blockName;
        }

        public int getBlockId() {
            return blockId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

    public static class PriceItem implements Serializable {

        @Expose
        @SerializedName(value = "ticket_amount")
        private String ticketAmount;
        /**
         * A Double that is null when amount is missing, so unboxing it into a double without a
         * check throws NullPointerException. ticketAmount stays text.
         */
        @Expose
        @SerializedName(value = "amount")
        private Double amount;

        public Double getAmount() {
            return amount;
        }

        public String getTicketAmount() {
            return ticketAmount;
        }
    }

    /**
     * Only the large image URL is mapped.
     */
    public static class ImageUrls implements Serializable {

        @Expose
        @SerializedName(value = "large")
        private String large;

        public String getLarge() {
            return large;
        }
    }

    public class GatewayOption implements Serializable {
        @Expose
        @SerializedName(value = "id")
        private Integer id;
        @Expose
        @SerializedName(value = "name")
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
