/* Stand-in for the UC game SDK (served by no registry): what the game asks the SDK to charge. */
package cn.uc.gamesdk.info;

public class PaymentInfo {
    private String customInfo;
    private int serverId;
    private String roleId;
    private String roleName;
    private String grade;
    private String notifyUrl;
    private int amount;
    private String transactionNumCP;

    public int getAmount() {
        return amount;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTransactionNumCP(String transactionNumCP) {
        this.transactionNumCP = transactionNumCP;
    }

    @Override
    public String toString() {
        return "amount=" + amount + " roleId=" + roleId + " roleName=" + roleName + " grade=" + grade
                + " serverId=" + serverId + " notifyUrl=" + notifyUrl + " customInfo=" + customInfo
                + " transactionNumCP=" + transactionNumCP;
    }
}
