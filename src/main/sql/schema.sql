-- Schema of database "DB3" (CREATE DATABASE "DB3"), used by Signup and ResetDB.
-- The columns stand in the order that Signup's INSERT fills them.
CREATE SCHEMA "HR";

CREATE TABLE "HR"."CUSTOMER" (
    "CUSTOMER_ID" varchar PRIMARY KEY,
    "NAME" varchar,
    "MOBILE_NO" varchar,
    "PASSWORD" varchar,
    "SECURITY_QUESTION_ID" integer,
    "SECURITY_ANSWER" varchar,
    "CITY" varchar
);
