/*
 * Nests the account name three levels deep: data holds accountDTO, which holds username. Each
 * level is null until set, so reading getData().getAccountDTO().getUsername() throws
 * NullPointerException when either outer level is missing.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The account as the user service returns it.
 */
public class UserInfoResponse extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private AccountDTOBean accountDTO;

        public AccountDTOBean getAccountDTO() {
            return accountDTO;
        }

        public void setAccountDTO(AccountDTOBean accountDTO) {
            this.accountDTO = accountDTO;
        }

        public static class AccountDTOBean {
            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
